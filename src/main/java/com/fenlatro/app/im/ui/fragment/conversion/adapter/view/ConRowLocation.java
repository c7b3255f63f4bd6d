/*
 * Renders a location message row with the received or sent layout and shows the body's address
 * text. A bubble click builds a MapInfo from the body's latitude, longitude and address and opens
 * MapFragment with it through the fragment.
 */
package com.fenlatro.app.im.ui.fragment.conversion.adapter.view;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.baidu.mapapi.model.LatLng;
import com.fenlatro.app.R;
import com.fenlatro.app.im.pojo.MapInfo;
import com.fenlatro.app.im.ui.fragment.conversion.MessageUtils;
import app.im.conversion.adapter.ConversionAdapter;
import com.fenlatro.app.im.ui.fragment.map.MapFragment;
import com.fenlatro.im.chat.MessageBody;
import com.fenlatro.im.chat.XsyMessage;

public class ConRowLocation extends BaseConRow {

    public TextView locationText;
    public MessageBody body;

    public ConRowLocation(Fragment fragment, XsyMessage message, int position,
                          ConversionAdapter adapter) {
        super(fragment, message, position, adapter);
    }

    @Override
    public void onBubbleClick() {
        // Relies on body having been set by onSetUpView; the coordinates are read at click time,
        // not when the row is built.
        LatLng latLng = new LatLng(body.getLatitude(), body.getLongitude());
        MapInfo mapInfo = new MapInfo(latLng, body.getAddress());
        fragment.targetFragment4P(MapFragment.class.getName(), mapInfo);
    }

    @Override
    public void onFindViewById() {
        locationText = findViewById(R.id.map_location);
        bubble = findViewById(R.id.location_bubble);
    }

    @Override
    public void onInflateView() {
        int res = MessageUtils.isReceived(message) ? R.layout.row_received_location : R.layout.row_sent_location;
        inflater.inflate(res, this);
    }

    @Override
    public void onSetUpView() {
        // The body is kept in a field so that onBubbleClick can read the coordinates later.
        body = message.getBody();
        locationText.setText(body.getAddress());
    }

    @Override
    public void onUpdateView() {
        adapter.scheduleRefresh();
    }
}
