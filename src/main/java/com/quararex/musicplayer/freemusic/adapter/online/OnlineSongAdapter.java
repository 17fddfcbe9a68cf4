/*
 * Shows songs in a RecyclerView and starts playback through PlayerController. The adapter keeps
 * the list it is given and a separate `checked` list that it shares with the contextual bar. A
 * long press opens the bar through the CabHolder and toggles that song. While the bar is active,
 * taps toggle songs instead of playing them. The play action queues the checked songs in the order
 * they were picked, and closing the bar clears every mark.
 */
package com.quararex.musicplayer.freemusic.adapter.online;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialcab.MaterialCab;
import com.quararex.musicplayer.freemusic.R;
import com.quararex.musicplayer.freemusic.helper.PlayerController;
import com.quararex.musicplayer.freemusic.interfaces.CabHolder;
import com.quararex.musicplayer.freemusic.model.Song;

import java.util.ArrayList;
import java.util.List;

/**
 * Songs with title and artist. A tap plays the list from that row; with a CabHolder, a long press
 * selects songs in a contextual bar whose action plays them.
 */
public class OnlineSongAdapter extends RecyclerView.Adapter<OnlineSongAdapter.ViewHolder> implements MaterialCab.Callback {
    private final AppCompatActivity activity;
    /**
     * The caller's list is kept by reference: addSongs appends to it in place, and a tap hands it
     * to PlayerController.openQueue.
     */
    private ArrayList<Song> dataSet;
    private final int itemLayoutRes;
    private final CabHolder cabHolder;
    /**
     * Songs in the order they were selected. Song does not override equals, so contains and remove
     * match by identity, not by title or id.
     */
    private final List<Song> checked = new ArrayList<>();
    /**
     * Stays null until the first long press that has a CabHolder; the click paths check it before
     * use.
     */
    private MaterialCab cab;

    /**
     * A null cabHolder turns off selection, because onLongClick then returns false.
     */
    public OnlineSongAdapter(AppCompatActivity activity, ArrayList<Song> dataSet, @LayoutRes int itemLayoutRes, boolean usePalette, CabHolder cabHolder) {
        this.activity = activity;
        this.dataSet = dataSet;
        this.itemLayoutRes = itemLayoutRes;
        this.cabHolder = cabHolder;
    }

    public void swapDataSet(ArrayList<Song> dataSet) {
        this.dataSet = dataSet;
        notifyDataSetChanged();
    }

    /**
     * Appends to the current list in place, so that list must be mutable; a fixed-size list would
     * throw.
     */
    public void addSongs(List<Song> songs) {
        dataSet.addAll(songs);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(activity.getLayoutInflater().inflate(itemLayoutRes, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Song song = dataSet.get(position);
        holder.title.setText(song.title);
        holder.text.setText(song.artistName);
        // Runs on every bind, so a recycled row never keeps the activated state of the song it
        // showed before.
        holder.itemView.setActivated(checked.contains(song));
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }

    /**
     * remove returns false when the song is absent, so one call either unchecks or checks it.
     * Unchecking the last one closes the bar. Example: checked [A], toggle A gives [], and
     * cab.finish() runs.
     */
    private void toggleChecked(Song song) {
        if (!checked.remove(song)) checked.add(song);
        notifyDataSetChanged();
        if (checked.isEmpty()) cab.finish();
    }

    @Override
    public boolean onCabCreated(MaterialCab materialCab, Menu menu) {
        return true;
    }

    @Override
    public boolean onCabItemClicked(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.action_play) {
            // Passes a copy, so the clear in onCabFinished leaves the passed list intact; index 0
            // is the first song checked.
            PlayerController.openQueue(new ArrayList<>(checked), 0, true);
            cab.finish();
        }
        // Every item counts as handled, including ids other than action_play.
        return true;
    }

    @Override
    public boolean onCabFinished(MaterialCab materialCab) {
        checked.clear();
        notifyDataSetChanged();
        return true;
    }

    /**
     * Each row handles its own clicks and reads the adapter's cab, checked and dataSet through the
     * outer instance.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        final TextView title;
        final TextView text;

        ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            text = itemView.findViewById(R.id.text);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // While the bar is active, a tap toggles the song. Otherwise it queues the whole list
            // from the tapped row: tapping the third row calls openQueue(dataSet, 2, true).
            if (cab != null && cab.isActive()) toggleChecked(dataSet.get(getAdapterPosition()));
            else PlayerController.openQueue(dataSet, getAdapterPosition(), true);
        }

        @Override
        public boolean onLongClick(View v) {
            // Returning false leaves the long press unhandled when there is no CabHolder to open a
            // bar.
            if (cabHolder == null) return false;
            // A new bar opens only when none is active, so a long press during selection just
            // toggles.
            if (cab == null || !cab.isActive()) cab = cabHolder.openCab(R.menu.menu_media_selection, OnlineSongAdapter.this);
            toggleChecked(dataSet.get(getAdapterPosition()));
            return true;
        }
    }
}
