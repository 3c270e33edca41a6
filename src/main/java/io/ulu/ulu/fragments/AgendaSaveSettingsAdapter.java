/*
 * Draws a list where each row shows one string, plus a check image when the row's position is in a
 * list of selected row indices. The settings and connect screens pass in their own selection list
 * and call refreshSelectedRows after each tap. getView reuses rows through a ViewHolder kept as
 * the view tag, and setView redraws the text and check state for that position.
 */
package io.ulu.ulu.fragments;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import io.ulu.ulu.R;

import java.util.ArrayList;

public class AgendaSaveSettingsAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private String[] list;
    /**
     * Raw list read as Integer positions. The fragments pass the same list object they change, so
     * each redraw uses its current contents.
     */
    private ArrayList selectedRows;

    public AgendaSaveSettingsAdapter(Context context, String[] list, ArrayList selectedRows) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.list = list;
        this.selectedRows = selectedRows;
    }

    @Override
    public int getCount() {
        return list.length;
    }

    @Override
    public Object getItem(int i) {
        return list[i];
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A null view means there is no recycled row, so a new row is inflated and its child views
        // are cached in a holder tag. Otherwise the cached holder is reused without any
        // findViewById calls.
        if(view == null) {
            viewHolder = new ViewHolder();
            view = inflater.inflate(R.layout.row_agenda_save_settings, viewGroup, false);
            viewHolder.imgView = (ImageView) view.findViewById(R.id.imgView_row_agenda_save_settings);
            viewHolder.txtView = (TextView) view.findViewById(R.id.txtView_row_agenda_save_settings);
            view.setTag(viewHolder);
        }
        else
            viewHolder = (ViewHolder) view.getTag();
        setView(viewHolder, i);
        return view;
    }

    private void setView(ViewHolder viewHolder, int position) {
        // The image is cleared first because a recycled row may still show the check from its
        // previous position.
        viewHolder.imgView.setImageBitmap(null);
        viewHolder.txtView.setText(list[position]);
        // Linear scan. With a selection of [0, 2], rows 0 and 2 get the check and row 1 stays
        // blank.
        for(Integer i : (ArrayList<Integer>) selectedRows) {
            if(position == i)
                viewHolder.imgView.setImageResource(R.drawable.check);
        }
    }

    public void refreshSelectedRows(ArrayList selectedRows) {
        // notifyDataSetChanged makes the ListView call getView again for the visible rows.
        this.selectedRows = selectedRows;
        notifyDataSetChanged();
    }

    private class ViewHolder {
        TextView txtView;
        ImageView imgView;
    }
}
