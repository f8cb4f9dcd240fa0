/*
 * Pairs a View interface, which receives tag items and extra plain Android views, with an
 * EventListener interface for refresh, add, remove and click events.
 */
package com.ixlemex.android.widget.taglike;

import java.util.List;

public interface TaglikeListContract {

    interface View {
        void setItems(List<TaglikeItem> items);

        /**
         * The nested View interface shadows android.view.View, so plain views need the fully
         * qualified name.
         */
        void setStaticItems(List<android.view.View> items);

        void addStaticItems(List<android.view.View> items);
    }

    interface EventListener {
        void refresh(boolean forceNetwork);

        void onAdd();

        void onRemove(TaglikeItem item);

        void onClick(TaglikeItem item);
    }
}
