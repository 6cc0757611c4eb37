/*
 * Lets the user collect up to maxCount image paths, three by default, shown in a three-column
 * grid. initView, run by every constructor, inflates the layout, gives each grid cell a 15dp
 * bottom gap and installs ImageAdapter, which owns the path list. While the list is below the cap,
 * the grid ends with an add cell. A click on a delete button removes its path. Any other cell
 * click is passed to the OnClickAddPictureListener set through setOnclickAddPictureListener.
 */
package com.elrivia.zysmartbulter.module.widget;

import com.elrivia.zysmartbulter.util.DimensionUtil;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.elrivia.zysmartbulter.R;

import java.util.ArrayList;
import java.util.List;

public class PictureCollectionView extends FrameLayout {
    private int maxCount = 3;

    private View contentView;

    public PictureCollectionView(@NonNull Context context) {
        super(context);
        initView();
    }

    public PictureCollectionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PictureCollectionView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private List imagePaths;
    private ImageAdapter adapter;

    private void initView() {
        imagePaths = new ArrayList();
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.layout_picture_colletion, this, true);
        RecyclerView recyclerView = contentView.findViewById(R.id.rv_images);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);

        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.bottom = DimensionUtil.dpToPx(getContext(), 15);
            }
        });
        adapter = new ImageAdapter();
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);

    }

    public void addPath(String path) {
        adapter.addPath(path);
    }


    public View getContentView() {
        return contentView;
    }

    public int getMAX() {
        return maxCount;
    }

    /**
     * Returns the adapter's own list rather than a copy, so changing it skips the adapter's change
     * notices.
     */
    public List<String> getPaths() {
        if (adapter != null) {
            return adapter.getPaths2();
        }
        return new ArrayList<>();
    }

    /**
     * Changes the cap that addPath and getItemCount read; it sends no change notice to the grid.
     */
    public void setMAX(int MAX) {
        this.maxCount = MAX;
    }

    class ImageViewHolder extends RecyclerView.ViewHolder {

        ImageView ivPic;
        ImageView ivDelete;

        public ImageViewHolder(View itemView) {
            super(itemView);
            ivPic = itemView.findViewById(R.id.iv_pic);
            ivDelete = itemView.findViewById(R.id.iv_delete);

        }
    }

    private class ImageAdapter extends RecyclerView.Adapter implements View.OnClickListener {

        private List paths = new ArrayList();
        /**
         * When true the grid shows exactly one cell, whatever the path list holds.
         */
        private boolean showPlaceholder = false;
        private OnClickAddPictureListener listener;

        /**
         * Paths beyond maxCount are dropped silently. With maxCount 3, going from 1 to 2 paths
         * inserts index 1 and the add cell moves to index 2. Going from 2 to 3 paths turns the add
         * cell at index 2 into an image, so only that item changes and the count stays 3.
         */
        public void addPath(String path) {
            if (paths.size() < maxCount) {
                paths.add(path);
                if (paths.size() < maxCount) {
                    notifyItemRangeInserted(paths.size() - 1, 1);
                } else {
                    notifyItemChanged(paths.size() - 1);
                }
            }

        }

        public List getPaths2() {
            return paths;
        }

        public void bindItem(ImageViewHolder holder, int position) {
            // The trailing "add" item shows the add icon and no delete button
            if (!showPlaceholder && paths.size() < maxCount && position == paths.size()) {
                holder.ivPic.setImageResource(R.mipmap.icn_picture_add);
                holder.ivDelete.setVisibility(View.GONE);
            } else {
                // Loads the path string with 10 px rounded corners.
                Glide.with(getContext())
                        .load((String) paths.get(position)).transform(new RoundedCorners(10))
                        .into(holder.ivPic);
                holder.ivDelete.setVisibility(View.VISIBLE);
            }

            holder.ivDelete.setOnClickListener(this);
            holder.ivPic.setOnClickListener(this);
            // The tag is the bound position. onClick removes by this tag, so tags must be
            // refreshed whenever positions shift.
            holder.ivDelete.setTag(position);
        }

        @Override
        public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_select_image_can_delete, parent, false);
            return new ImageViewHolder(view);
        }

        @Override
        public int getItemCount() {
            if (showPlaceholder) {
                return 1;
            }
            // Example with maxCount 3: two paths give 3 cells, the last being the add cell; three
            // paths give 3 image cells.
            return paths.size() < maxCount ? paths.size() + 1 : paths.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindItem((ImageViewHolder) holder, position);
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.iv_delete) {
                int position = (int) v.getTag();
                // The tag is cast to int, so List.remove(int) removes by index rather than by
                // value.
                paths.remove(position);
                notifyItemRemoved(position);
                // From a full grid the add cell comes back at the end, so the count stays the same.
                if (paths.size() + 1 == maxCount) {
                    notifyItemInserted(paths.size());
                }
                // Rebinds the cells from position onward so their delete tags match the shifted
                // indexes. Example: with maxCount 3, deleting index 0 of 3 paths removes cell 0,
                // reinserts the add cell at index 2 and rebinds from 0.
                notifyItemRangeChanged(position, paths.size());
                if (showPlaceholder) {
                    showPlaceholder = false;
                }
            } else if (listener != null) {
                // Reached by any click that is not on a delete button, including a click on an
                // image cell.
                listener.onClickAdd(PictureCollectionView.this);
            }
        }

        public void setOnClickAddPictureListener(OnClickAddPictureListener listener) {
            this.listener = listener;
        }

    }

    public void setOnclickAddPictureListener(OnClickAddPictureListener listener) {
        adapter.setOnClickAddPictureListener(listener);
    }

    public interface OnClickAddPictureListener {
        void onClickAdd(PictureCollectionView pictureCollectionView);

    }
}
