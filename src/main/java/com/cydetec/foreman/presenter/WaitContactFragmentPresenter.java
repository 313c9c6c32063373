/*
 * Presenter bound to WaitContactFragment that adds nothing to BasePresenter.
 */
package com.cydetec.foreman.presenter;

import com.cydetec.foreman.fragment.IndexOrder.WaitContactFragment;

public class WaitContactFragmentPresenter extends BasePresenter<WaitContactFragment> {
}
