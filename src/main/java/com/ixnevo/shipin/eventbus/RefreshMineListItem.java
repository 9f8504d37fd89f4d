/*
 * Holds mCutUri, which stays null when built with the no-argument constructor.
 */
package com.ixnevo.shipin.eventbus;

public class RefreshMineListItem {
    public RefreshMineListItem(String CUTURI){
        this.mCutUri=CUTURI;
    }
    public RefreshMineListItem(){
    }

    public String mCutUri;
}
