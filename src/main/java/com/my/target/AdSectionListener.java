/*
 * Declares a section that registers callbacks; the nested Callback declares no methods.
 */
package com.my.target;

public interface AdSectionListener extends AdSectionBase
{
  void addListener(Callback callback);

  interface Callback
  {
  }
}
