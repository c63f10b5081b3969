/*
 * Stand-in for the runtime-permission library (no registry serves it under this name): checks
 * each permission and asks the user for the missing ones through a headless fragment, whose
 * onRequestPermissionsResult hands the answers on.
 */
package com.b.a;

import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Predicate;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class b {

    private static final String TAG = "com.b.a.b";

    private final FragmentActivity activity;

    public b(FragmentActivity activity) {
        this.activity = activity;
    }

    /** One answer: whether all the permissions are granted. */
    public Observable<Boolean> c(String... permissions) {
        return d(permissions).all(new Predicate<a>() {
            @Override
            public boolean test(a permission) {
                return permission.b;
            }
        }).toObservable();
    }

    /** One answer per permission, in the order given. */
    public Observable<a> d(final String... permissions) {
        return Observable.defer(new Callable<ObservableSource<a>>() {
            @Override
            public ObservableSource<a> call() {
                List<a> granted = new ArrayList<>();
                List<String> missing = new ArrayList<>();
                for (String permission : permissions) {
                    if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                        granted.add(new a(permission, true, false));
                    } else {
                        missing.add(permission);
                    }
                }
                // Below API 23, a permission that is not granted yields no answer in this stub,
                // whereas the library reports every permission as granted there.
                if (missing.isEmpty() || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    return Observable.fromIterable(granted);
                }
                return Observable.concat(Observable.fromIterable(granted),
                        requester().request(missing.toArray(new String[0])));
            }
        });
    }

    private RequestFragment requester() {
        FragmentManager manager = activity.getSupportFragmentManager();
        RequestFragment fragment = (RequestFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RequestFragment();
            manager.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment;
    }

    public static class RequestFragment extends Fragment {

        private static final int REQUEST_CODE = 42;
        private PublishSubject<a> answers;

        Observable<a> request(String[] permissions) {
            // A second request made before the first is answered replaces this subject, so the
            // first never completes; the library keeps one subject per permission instead.
            answers = PublishSubject.create();
            requestPermissions(permissions, REQUEST_CODE);
            return answers;
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                               @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE || answers == null) {
                return;
            }
            PublishSubject<a> subject = answers;
            answers = null;
            for (int i = 0; i < permissions.length; i++) {
                boolean granted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
                subject.onNext(new a(permissions[i], granted,
                        !granted && shouldShowRequestPermissionRationale(permissions[i])));
            }
            subject.onComplete();
        }
    }
}
