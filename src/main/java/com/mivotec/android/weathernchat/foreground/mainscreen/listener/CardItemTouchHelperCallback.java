/*
 * Lets the user reorder home cards by vertical drag while keeping the card list and the card
 * configuration in step. ItemTouchHelper calls onMove for each step of a drag. onMove swaps the
 * two rows in the adapter's item list, also swaps the matching config entries when configIndex
 * finds both titles, and then notifies the adapter. clearView runs when the card is released and
 * writes the whole configuration through SPUtils. Swiping and long-press dragging are off, so a
 * drag has to be started by a call from elsewhere.
 */
package com.mivotec.android.weathernchat.foreground.mainscreen.listener;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.mivotec.weather.modulesharedsource.base.model.BaseCardConfiguration;
import com.mivotec.weather.modulesharedsource.base.model.BaseItem;
import com.mivotec.weather.modulesharedsource.utils.GSonUtil;
import com.mivotec.weather.modulesharedsource.utils.SPUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * Up/down drag of the home cards (the card binders start the drag in edit mode). A move swaps the
 * two cards in the list and their entries in the card configuration, matched by title; when the
 * card is let go, the configuration is stored under "card_local_config" like the other card edits.
 */
public class CardItemTouchHelperCallback extends ItemTouchHelper.Callback {
    private final MultiTypeAdapter mAdapter;
    /**
     * This is the same list object the caller passed in, so the swaps below also change the
     * caller's configuration, and it is the list that clearView stores.
     */
    private final ArrayList<BaseCardConfiguration> mConfigs;

    public CardItemTouchHelperCallback(MultiTypeAdapter adapter, ArrayList<BaseCardConfiguration> configs) {
        mAdapter = adapter;
        mConfigs = configs;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Only the up and down drag flags are set and the swipe flags are 0, so ItemTouchHelper
        // never swipes a card.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                          @NonNull RecyclerView.ViewHolder target) {
        // An adapter position is -1 when a holder is no longer bound to a row, and the range check
        // below turns that into a refused move.
        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();
        List<Object> items = (List<Object>) mAdapter.getItems();
        if (from < 0 || to < 0 || from >= items.size() || to >= items.size()) {
            return false;
        }
        // Every adapter item must be a BaseItem. Configs are looked up by title rather than by
        // row, so a card's row and its config index can differ.
        int fromConfig = configIndex(((BaseItem) items.get(from)).getTitle());
        int toConfig = configIndex(((BaseItem) items.get(to)).getTitle());
        Collections.swap(items, from, to);
        // A card with no config of its title still moves on screen, but the configuration order is
        // left as it was.
        if (fromConfig >= 0 && toConfig >= 0) {
            Collections.swap(mConfigs, fromConfig, toConfig);
        }
        mAdapter.notifyItemMoved(from, to);
        return true;
    }

    private int configIndex(String title) {
        for (int i = 0; i < mConfigs.size(); i++) {
            if (mConfigs.get(i).getTitle().equals(title)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        String json = GSonUtil.INSTANCE.gSonString(mConfigs);
        // The configuration is written once per released drag, not once per step.
        if (json != null) {
            SPUtils.INSTANCE.put(recyclerView.getContext(), "card_local_config", json);
        }
    }
}
