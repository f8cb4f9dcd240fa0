/*
 * Renders menu sections as RecyclerView rows, highlighting one active row and giving the last
 * three rows a separate background. The owner supplies the list with setMenuSections and marks the
 * active entry with setCurrentMenuSection. Neither setter notifies, so the owner must then call
 * notifyDataSetChanged. Row clicks are reported through Listener.
 */
package ch.dorbero.mobilelite.presentation.menu;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ch.dorbero.mobilelite.R;
import ch.dorbero.mobilelite.presentation.carousel.model.NavigationItemUIModel;

import java.util.ArrayList;
import java.util.List;

public class MenuSectionsAdapter extends RecyclerView.Adapter<MenuSectionsAdapter.MenuItemViewHolder> {

    private static final int TYPE_ACTIVE = 0;
    private static final int TYPE_INACTIVE = 1;
    private static final int TYPE_SPECIAL = 2;

    /**
     * Index of the highlighted row, which defaults to the first row.
     */
    private int mCurrentActiveIndex = 0;
    private List<NavigationItemUIModel> mMenuSections = new ArrayList<>();
    private Listener mListener;

    public void setListener(Listener listener) {
        mListener = listener;
    }

    @Override
    public MenuItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutId = viewType == TYPE_ACTIVE ? R.layout.item_menu_active : R.layout.item_menu;
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(layoutId, parent, false);
        // Special rows share item_menu with inactive rows and differ only by this background.
        if (viewType == TYPE_SPECIAL) {
            itemView.setBackgroundResource(R.color.greyish_brown_80);
        }
        return new MenuItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MenuItemViewHolder holder, int position) {
        NavigationItemUIModel menuSection = mMenuSections.get(position);
        holder.title.setText(menuSection.getTitle());

        // The listener is read at click time, so a listener set after binding still receives
        // clicks.
        holder.itemView.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onMenuItemClicked(menuSection);
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        if (position == mCurrentActiveIndex) {
            return TYPE_ACTIVE;
        }
        // Example with 10 sections and active index 2: positions 7 to 9 are special and the rest
        // are inactive; with fewer than 3 sections every non-active row is special.
        return (position >= mMenuSections.size() - 3) ? TYPE_SPECIAL : TYPE_INACTIVE;
    }

    @Override
    public int getItemCount() {
        return mMenuSections.size();
    }

    public void setMenuSections(List<NavigationItemUIModel> menuSections) {
        mMenuSections = menuSections;
    }

    public void setCurrentMenuSection(NavigationItemUIModel navigationItemUIModel) {
        // Front items always map to the first row. Otherwise the first matching entry wins, and
        // when nothing matches the previous index is kept.
        if (navigationItemUIModel.isFront()) {
            mCurrentActiveIndex = 0;
        } else if (mMenuSections != null) {
            int i = 0;
            for (NavigationItemUIModel item : mMenuSections) {
                if (NavigationItemUIModel.areItemsEqual(item, navigationItemUIModel)) {
                    mCurrentActiveIndex = i;
                    break;
                }
                i++;
            }
        } else {
            mCurrentActiveIndex = 0;
        }
    }

    static class MenuItemViewHolder extends RecyclerView.ViewHolder {

        TextView title;

        MenuItemViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.menu_section_title);
        }

    }

    interface Listener {

        void onMenuItemClicked(NavigationItemUIModel navigationItemUIModel);

    }

}
