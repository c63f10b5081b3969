/*
 * Stand-in for the image preview library's screen (cc.shinichi.library; no registry serves the
 * library): the images of ImagePreview's shared instance in a pager, each downloaded through Glide
 * and shown zoomable in a SubsamplingScaleImageView, with "n/total" above and, when asked, a
 * button that saves the shown image under Pictures.
 */
package cc.shinichi.library;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

public class ImagePreviewActivity extends Activity {
    private final ImagePreview preview = ImagePreview.a();
    private final Map<Integer, File> files = new HashMap<>();
    private ViewPager pager;
    private TextView indicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        pager = new ViewPager(this);
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indicator = new TextView(this);
        indicator.setTextColor(Color.WHITE);
        root.addView(indicator, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        if (preview.showDownButton) {
            Button save = new Button(this);
            save.setText("保存");
            save.setOnClickListener(v -> save());
            root.addView(save, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        }
        setContentView(root);

        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return preview.images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                SubsamplingScaleImageView image = new SubsamplingScaleImageView(ImagePreviewActivity.this);
                image.setMaxScale(preview.maxScale);
                image.setDoubleTapZoomScale(preview.mediumScale);
                image.setDoubleTapZoomDuration(preview.zoomDuration);
                if (preview.clickClose) {
                    image.setOnClickListener(v -> finish());
                }
                load(position, image);
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
        int index = Math.max(0, Math.min(preview.index, preview.images.size() - 1));
        pager.setCurrentItem(index);
        showIndicator(index);
    }

    private void showIndicator(int position) {
        indicator.setText((position + 1) + "/" + preview.images.size());
    }

    private void load(final int position, final SubsamplingScaleImageView image) {
        Glide.with(this).downloadOnly().load(preview.images.get(position).getOriginUrl()).into(new SimpleTarget<File>() {
            @Override
            public void onResourceReady(File resource, Transition<? super File> transition) {
                files.put(position, resource);
                image.setImage(ImageSource.uri(Uri.fromFile(resource)));
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                Toast.makeText(ImagePreviewActivity.this, "图片加载失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void save() {
        File source = files.get(pager.getCurrentItem());
        if (source == null) {
            Toast.makeText(this, "图片尚未加载", Toast.LENGTH_SHORT).show();
            return;
        }
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), preview.folderName);
        File target = new File(dir, System.currentTimeMillis() + ".jpg");
        dir.mkdirs();
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) > 0) {
                out.write(buffer, 0, count);
            }
            Toast.makeText(this, "已保存到 " + target.getAbsolutePath(), Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            Toast.makeText(this, "保存失败", Toast.LENGTH_SHORT).show();
        }
    }
}
