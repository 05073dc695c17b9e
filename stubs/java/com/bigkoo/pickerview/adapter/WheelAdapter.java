// Stand-in for Android-PickerView's WheelAdapter (com.bigkoo.pickerview), written from this app's calls.
package com.bigkoo.pickerview.adapter;

public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);
}
