/*
 * Carries one int OPTION, set by the only constructor.
 */
package com.ixnevo.shipin.eventbus;

public class ToMain {
 public int OPTION;
    public ToMain(int OPTION){
        this.OPTION=OPTION;
    }
}
