/*
 * Contract the options dialog's host activity must implement; it declares no methods.
 */
package com.cyviro.count_it.activities;

public interface OptionsFragmentListener {
}
