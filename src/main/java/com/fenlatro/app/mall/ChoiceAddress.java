package com.fenlatro.app.mall;

import android.content.Intent;

import com.fenlatro.app.my.Address;

/**
 * The address chooser the order detail opens (extra "selectAddressID"): the address list in its
 * choosing mode, handing the chosen address's id back also under the key the order detail reads.
 */
public class ChoiceAddress extends Address {

    @Override
    protected Intent chosen(com.fenlatro.app.pojo.Address chosen) {
        return super.chosen(chosen).putExtra("", chosen.getId());
    }
}
