package com.sylevo.cp365.jdaddressselector;

import java.util.ArrayList;

/**
 * Told the choice of every level, from the first, once the last level is chosen.
 */
public interface SelectedListener {
    void onAddressSelected(ArrayList<ISelectAble> selectAbles);
}
