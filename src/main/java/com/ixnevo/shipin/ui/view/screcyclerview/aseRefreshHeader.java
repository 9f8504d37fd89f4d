package com.ixnevo.shipin.ui.view.screcyclerview;

/**
 * States a pull-to-refresh header moves through, numbered 0 to 3.
 */
interface aseRefreshHeader {

  int STATE_NORMAL = 0;
  int STATE_RELEASE_TO_REFRESH = 1;
  int STATE_REFRESHING = 2;
  int STATE_DONE = 3;

  void onMove(float delta);
  /**
   * Returns whether letting go of the pull should start a refresh.
   */
  boolean releaseAction();
  void refreshComplete();

}
