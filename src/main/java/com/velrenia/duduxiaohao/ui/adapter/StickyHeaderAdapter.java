package com.velrenia.duduxiaohao.ui.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Items that share a header id share one sticky header. The header is bound with the position of
 * the item it covers.
 */
public interface StickyHeaderAdapter<T extends RecyclerView.ViewHolder> {

	/**
	 * Returns the header id for the item at the given position.
	 * @param position the item position
	 * @return the header id
	 */
	long getHeaderId(int position);

	/**
	 * Creates a new header ViewHolder.
	 * @param parent the header's view parent
	 * @return a view holder for the created view
	 */
	T onCreateHeaderViewHolder(ViewGroup parent);

	/**
	 * Updates the header view to reflect the header data for the given position
	 * @param viewholder the header view holder
	 * @param position the header's item position
	 */
	void onBindHeaderViewHolder(T viewholder, int position);
}
