/*
 * Lets the user pick up to MAX_COUNT device images and shows them as a row of thumbnails.
 * onLoadMoreClick scans a few storage folders with findImages, sorts the files and opens a
 * multi-choice dialog. The dialog's check state lives in a local boolean array, which the item
 * listener caps and the OK button reads. setPaths then replaces mPaths and rebuilds the thumbnail
 * views. mPaths is the one store read by both the dialog's preselection and getPaths.
 */
package com.ralteno.wukongcar.meidia;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.ralteno.wukongcar.R;
import com.ralteno.wukongcar.util.ImageUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 已选图片预览：onLoadMoreClick() 列出设备上的图片（公共 Pictures、DCIM 目录和应用的外部文件目录下的
 * jpg/jpeg/png）供多选，最多 MAX_COUNT 张；每张选中的图片是一个缩略图子视图，getPaths() 返回它们的路径。
 */
public class TweetPicturesPreviewer extends LinearLayout {

    private static final int MAX_COUNT = 5;

    private final List<String> mPaths = new ArrayList<>();

    public TweetPicturesPreviewer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * The picked paths in the order shown, or null when none is picked.
     */
    public String[] getPaths() {
        return mPaths.isEmpty() ? null : mPaths.toArray(new String[mPaths.size()]);
    }

    public void onLoadMoreClick() {
        List<File> files = new ArrayList<>();
        // A root that is null or cannot be listed adds nothing, because findImages returns on a
        // null listing.
        findImages(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), files, 0);
        findImages(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), files, 0);
        findImages(getContext().getExternalFilesDir(null), files, 0);
        if (files.isEmpty()) {
            Toast.makeText(getContext(), R.string.pictures_none_found, Toast.LENGTH_SHORT).show();
            return;
        }
        // Files compare by their full paths, so the list is ordered by folder path and then by
        // file name.
        Collections.sort(files);
        final String[] paths = new String[files.size()];
        String[] names = new String[files.size()];
        final boolean[] checked = new boolean[files.size()];
        for (int i = 0; i < paths.length; i++) {
            paths[i] = files.get(i).getAbsolutePath();
            names[i] = files.get(i).getName();
            // Earlier picks that are still found start out checked. A pick whose file is no longer
            // listed is dropped when OK rebuilds the selection.
            checked[i] = mPaths.contains(paths[i]);
        }
        new AlertDialog.Builder(getContext())
                .setTitle(getContext().getString(R.string.pictures_pick_title, MAX_COUNT))
                .setMultiChoiceItems(names, checked, new DialogInterface.OnMultiChoiceClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                        // The dialog has already stored this tap in checked before calling here,
                        // so count includes it: with five ticked, a sixth tap makes count 6 and is
                        // undone.
                        int count = 0;
                        for (boolean c : checked) {
                            if (c) {
                                count++;
                            }
                        }
                        if (isChecked && count > MAX_COUNT) {
                            // Both the array and the list view are reset. Resetting only the view
                            // would leave checked true, so OK would still take the file; resetting
                            // only the array would leave the box ticked on screen.
                            checked[which] = false;
                            ((AlertDialog) dialog).getListView().setItemChecked(which, false);
                            Toast.makeText(getContext(), getContext().getString(R.string.pictures_max, MAX_COUNT),
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                })
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only OK commits; Cancel has no listener, so mPaths and the thumbnails
                        // stay as they were. Picks keep the sorted dialog order.
                        List<String> picked = new ArrayList<>();
                        for (int i = 0; i < paths.length; i++) {
                            if (checked[i]) {
                                picked.add(paths[i]);
                            }
                        }
                        setPaths(picked);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    private void setPaths(List<String> paths) {
        mPaths.clear();
        mPaths.addAll(paths);
        removeAllViews();
        // This is 64dp in pixels: at density 2.0, size is 128 and margin 8, so each thumbnail
        // takes 144 pixels of width.
        int size = (int) (64 * getResources().getDisplayMetrics().density);
        int margin = size / 16;
        for (String path : mPaths) {
            ImageView thumb = new ImageView(getContext());
            thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Bitmap bitmap = ImageUtils.decodeSmallBitmap(path, size, size);
            // When decoding yields null, the error drawable stands in, so every path still gets
            // one view and the row matches mPaths.
            if (bitmap != null) {
                thumb.setImageBitmap(bitmap);
            } else {
                thumb.setImageResource(R.drawable.error);
            }
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(margin, margin, margin, margin);
            addView(thumb, params);
        }
    }

    private static void findImages(File dir, List<File> out, int depth) {
        // depth starts at 0 for each root and a folder deeper than 3 is not listed, so files in
        // the root and up to three nested folder levels are found. listFiles also gives null for a
        // non-directory or a read failure, which ends that branch.
        File[] files = dir == null || depth > 3 ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            // Lower-casing lets "IMG.JPG" match as well as "img.jpg".
            String name = f.getName().toLowerCase();
            if (f.isDirectory()) {
                findImages(f, out, depth + 1);
            } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")) {
                out.add(f);
            }
        }
    }
}
