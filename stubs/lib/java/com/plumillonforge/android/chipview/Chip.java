// Stand-in for com.plumillonforge.android:chipview (not served by Maven): own code, only what the
// app uses. One entry of a ChipView.
package com.plumillonforge.android.chipview;

public interface Chip {

    String getText();
}
