/*
 * Reads every video the media store lists for external storage in one query. It keeps each video's
 * path and length in lists that run parallel to the names shown, so a grid position indexes all
 * three. A tap returns that row's path and length with RESULT_OK and closes the screen.
 */
package com.zenmeria.chat.ui;

import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import com.zenmeria.base.ui.activity.BaseActivity;
import com.zenmeria.cloudclinic.patient.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks a video of the device's media store; the chat gets its "path" and its length in seconds
 * ("dur").
 */
public class ImageGridActivity extends BaseActivity {
    private final List<String> paths = new ArrayList<>();
    private final List<Integer> durations = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.chat_activity_image_grid;
    }

    @Override
    protected void initViews() {
        setupToolbar(findViewById(org.devio.takephoto.R.id.toolbar), true, getString(R.string.chat_pick_video));
    }

    @Override
    protected void initRecycler() {
    }

    @Override
    protected void initData() {
        List<String> names = new ArrayList<>();
        // Columns come back in projection order, which the getString and getLong indexes below
        // rely on.
        Cursor cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Video.Media.DATA, MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.DURATION},
                null, null, MediaStore.Video.Media.DEFAULT_SORT_ORDER);
        // A null cursor leaves the grid empty, so nothing can be picked.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                paths.add(cursor.getString(0));
                names.add(cursor.getString(1));
                // The store gives milliseconds, and integer division drops the remainder, so 2999
                // ms becomes 2 seconds.
                durations.add((int) (cursor.getLong(2) / 1000));
            }
            cursor.close();
        }
        GridView gridView = findViewById(R.id.gridView);
        gridView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            setResult(RESULT_OK, new Intent().putExtra("path", paths.get(position)).putExtra("dur", durations.get(position)));
            finish();
        });
    }

    @Override
    protected void loadData(boolean refresh) {
    }
}
