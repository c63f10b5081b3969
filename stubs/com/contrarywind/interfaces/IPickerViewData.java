/*
 * Stand-in for the picker library's item interface (com.contrarywind.interfaces), which no
 * registry serves: an item that a picker shows by its text.
 */
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
