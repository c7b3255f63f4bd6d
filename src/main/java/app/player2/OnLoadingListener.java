package app.player2;

/**
 * Three callbacks: loading begins, progress as a percentage, and loading ends.
 */
public interface OnLoadingListener {

  /**
   * 缓冲进度发生变化。
   *
   * @param percent 缓冲百分比。
   */
  void onLoadingProgress(int percent);

  /**
   * 缓冲开始。
   */
  void onLoadingBegin();

  /**
   * 缓冲结束。
   */
  void onLoadingEnd();

}
