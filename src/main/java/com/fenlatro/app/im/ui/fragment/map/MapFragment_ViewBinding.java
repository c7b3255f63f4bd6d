/*
 * Binds MapFragment's title bar and map view from the inflated layout by id, each lookup failing
 * when the view is missing or of the wrong type; unbind clears both fields, and a second unbind
 * throws IllegalStateException because target is already null.
 */
package com.fenlatro.app.im.ui.fragment.map;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.fenlatro.app.base.view.TopBackBar;

import lib.shared.base.R;

public class MapFragment_ViewBinding implements Unbinder {
  public MapFragment target;

  public MapFragment_ViewBinding(MapFragment target, View source) {
    this.target = target;

    target.mMapTopbar = Utils.findRequiredViewAsType(source, R.id.map_topbar, "field 'mMapTopbar'", TopBackBar.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.baidu_map, "field 'mMapView'", MapView.class);
  }

  @Override
  public void unbind() {
    MapFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapTopbar = null;
    target.mMapView = null;
  }
}
