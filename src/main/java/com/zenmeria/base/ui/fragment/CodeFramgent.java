/*
 * Shows a dialog with an avatar, title texts and a barcode or QR code bitmap drawn to fit its
 * image view; a long press saves the bitmap to the gallery. The CodeInfo comes from the
 * "param_code" argument in onActivityCreated. If the host activity implements CodeInfoProvider,
 * the provider's value replaces it on every onResume, and a null result dismisses the dialog.
 * onResume fills the texts and sizes the code view, then waits for a global layout pass to read
 * the view's width and height, and generateCode renders the bitmap at that size. The bitmap is
 * recycled on dismiss and before a new one is made.
 */
package com.zenmeria.base.ui.fragment;

import android.Manifest;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.zenmeria.base.utils.image.GlideImageLoader;
import com.zenmeria.base.widget.RatioImageView;
import com.zenmeria.cloudclinic.patient.R;
import com.permission.request.PermissionRequester;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 *  二维码图片显示框
 */

public class CodeFramgent extends DialogFragment {

    /**
     * Carries the content and styling of one code through fragment arguments as a Parcelable. The
     * default constructor leaves codeType at 0, so an instance with no type set renders as a
     * barcode.
     */
    public static class CodeInfo implements Parcelable {

        public final static int BLACK = 0xff000000;
        public final static int WHITE = 0xffffffff;

        /**
         * Only 0 is tested, so any value other than 0, not just 1, is drawn as a QR code.
         */
        public int codeType;    // 0 条形码  1 二维码
        public String title;
        public String subTitle;
        public String codeContent;
        public String desc;
        public String desc1;
        /**
         * Only the QR code path passes this color on; the barcode path ignores it.
         */
        public int codeColor = BLACK;
        /**
         * Drawable resource set as the code view's background. The default of 0 passed to
         * setBackgroundResource removes any background.
         */
        public int codeBgRes;

        /**
         * Fallback image passed to the image loader together with imagUrl.
         */
        public int imagRes = com.hyphenate.easeui.R.drawable.def_image;
        public String imagUrl;

        public CodeInfo() {
        }

        public CodeInfo(int codeType, String codeContent) {
            this.codeType = codeType;
            this.codeContent = codeContent;
        }

        /**
         * Reads fields in exactly the order writeToParcel writes them, including imagUrl before
         * imagRes. Changing the order on one side without the other shifts every later value.
         */
        protected CodeInfo(Parcel in) {
            codeType = in.readInt();
            title = in.readString();
            subTitle = in.readString();
            codeContent = in.readString();
            desc = in.readString();
            desc1 = in.readString();
            codeColor = in.readInt();
            codeBgRes = in.readInt();

            imagUrl = in.readString();
            imagRes = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(codeType);
            dest.writeString(title);
            dest.writeString(subTitle);
            dest.writeString(codeContent);
            dest.writeString(desc);
            dest.writeString(desc1);
            dest.writeInt(codeColor);
            dest.writeInt(codeBgRes);

            dest.writeString(imagUrl);
            dest.writeInt(imagRes);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<CodeInfo> CREATOR = new Creator<CodeInfo>() {
            @Override
            public CodeInfo createFromParcel(Parcel in) {
                return new CodeInfo(in);
            }

            @Override
            public CodeInfo[] newArray(int size) {
                return new CodeInfo[size];
            }
        };
    }

    /**
     * Lets the host activity supply a new CodeInfo each time the dialog resumes, overriding the
     * argument value.
     */
    public interface CodeInfoProvider {
        CodeInfo getCodeInfo();
    }

    Unbinder unbinder;
    @BindView(R.id.ivImage)
    CircleImageView ivImage;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvSubTitle)
    TextView tvSubTitle;
    @BindView(R.id.ivCode)
    RatioImageView ivCode;
    @BindView(R.id.tvDesc)
    TextView tvDesc;
    @BindView(R.id.tvDesc1)
    TextView tvDesc1;

    /**
     * Measured size of ivCode, set by the layout listener before generateCode uses it as the
     * bitmap size.
     */
    int viewWidth;
    int viewHeight;
    CodeInfo codeInfo;
    /**
     * The bitmap currently displayed. It is recycled on dismiss and before it is replaced in
     * onResume.
     */
    Bitmap codeBitmap;
    CodeInfoProvider listener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_dialog_code, container, false);
        // The Unbinder is kept so onDestroyView can release the bound view fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The provider is captured here so that onResume, which runs after this, can ask it for
        // CodeInfo.
        if (getActivity() instanceof CodeInfoProvider) {
            listener = (CodeInfoProvider) getActivity();
        }
        if (getArguments() != null) {
            codeInfo = getArguments().getParcelable("param_code");
        }
        // Dismisses when the argument is missing, even if a provider is attached, because the
        // provider is only asked in onResume.
        if (codeInfo == null) {
            dismiss();
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (codeBitmap != null && !codeBitmap.isRecycled()) {
            codeBitmap.isRecycled();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Frees the bitmap's pixel memory once the dialog closes; the isRecycled check skips a
        // bitmap that onResume already recycled.
        if (codeBitmap != null && !codeBitmap.isRecycled()) {
            codeBitmap.recycle();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (listener != null) {
            // A provider result overrides the argument, and a null result here dismisses the
            // dialog even if an argument was set.
            codeInfo = listener.getCodeInfo();
        }
        if (codeInfo == null) {
            dismiss();
        } else {
            GlideImageLoader.load(Glide.with(this), ivImage, codeInfo.imagUrl, codeInfo.imagRes);

            // The image is cleared before recycling so the view never draws a recycled bitmap when
            // the dialog resumes again.
            if (codeBitmap != null && !codeBitmap.isRecycled()) {
                ivCode.setImageBitmap(null);
                codeBitmap.recycle();
            }

            // Example: with desc empty and codeContent "123", tvDesc shows "123", and tvTitle
            // shows it too if title is also empty.
            if (TextUtils.isEmpty(codeInfo.desc)) {
                tvDesc.setText(codeInfo.codeContent);
            } else {
                tvDesc.setText(codeInfo.desc);
            }

            if (TextUtils.isEmpty(codeInfo.title)) {
                tvTitle.setText(codeInfo.codeContent);
            } else {
                tvTitle.setText(codeInfo.title);
            }
            tvDesc1.setText(codeInfo.desc1);
            tvSubTitle.setText(codeInfo.subTitle);
            tvSubTitle.setVisibility(TextUtils.isEmpty(codeInfo.subTitle) ? View.GONE : View.VISIBLE);

            // The code view gets a ratio of 0.25 for barcodes and 1 for QR codes. The size
            // measured after layout then becomes the bitmap size.
            if (codeInfo.codeType == 0) {   //条形码
                ivCode.setmHeightRatio(0.25f);
            } else {    //二维码
                ivCode.setmHeightRatio(1f);
            }
            ivCode.setBackgroundResource(codeInfo.codeBgRes);

            // The view's size is only known after layout, so the code is generated from this
            // listener rather than directly. A new listener is added on each resume and removes
            // itself on its first call.
            ivCode.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // removeOnGlobalLayoutListener exists only from Jelly Bean on, so older
                    // versions use the deprecated removeGlobalOnLayoutListener.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                        ivCode.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    } else {
                        ivCode.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                    viewHeight = ivCode.getHeight();
                    viewWidth = ivCode.getWidth();
                    generateCode();
                }
            });
        }
    }

    public void generateCode() {
        // Returns without doing anything when no CodeInfo is set, for example if called before
        // onResume.
        if (codeInfo == null) return;
        try {
            if (codeInfo.codeType == 0) {   //条形码
                codeBitmap = com.zenmeria.base.utils.QrCodeUtils.createCode128(codeInfo.codeContent, viewWidth, viewHeight);
            } else {    //二维码
                codeBitmap = com.zenmeria.base.utils.QrCodeUtils.createQrCode(codeInfo.codeContent, viewWidth, viewHeight, codeInfo.codeColor);
            }
            ivCode.setImageBitmap(codeBitmap);

            // A long-click listener is set on each successful generation, replacing the earlier
            // one. It asks for storage write permission before saving.
            ivCode.setOnLongClickListener(v -> {
                new PermissionRequester(CodeFramgent.this.getActivity())
                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(granted -> {
                            // Without the permission only a toast is shown; the save runs only
                            // when permission is granted and a bitmap exists.
                            if (!granted) {
                                Toast.makeText(getContext(), "请开启SD卡读写权限", Toast.LENGTH_SHORT).show();
                            } else if (codeBitmap != null) {

                                // Codes with a title are saved as the title plus ".jpg", so two
                                // saves with the same title use the same name. Codes without a
                                // title use the current time in milliseconds.
                                String fileName = TextUtils.isEmpty(codeInfo.title) ? (System.currentTimeMillis() + "＿code.jpg") : (codeInfo.title + ".jpg");
                                com.zenmeria.base.utils.ImageSaveUtils.saveImageToGallery(getContext(), codeBitmap, fileName);

                                // The success toast is posted 100 ms later through the code view
                                // rather than shown at once.
                                ivCode.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(getContext(), "保存相册成功", Toast.LENGTH_SHORT).show();
                                    }
                                }, 100);
                            } else {
                                Toast.makeText(getContext(), "保存失败", Toast.LENGTH_SHORT).show();
                            }
                        });

                // Returning false reports the long click as not consumed.
                return false;
            });

        } catch (Exception e) {
            // Any failure while rendering is only printed, so the view gets no new image and no
            // long-click listener is set in that call.
            e.printStackTrace();
        }
    }

}
