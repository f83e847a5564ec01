// Stand-in for com.plumillonforge.android:chipview (not served by Maven): own code, only what the
// app uses.
package com.plumillonforge.android.chipview;

public interface OnChipClickListener {

    void onChipClick(Chip chip);
}
