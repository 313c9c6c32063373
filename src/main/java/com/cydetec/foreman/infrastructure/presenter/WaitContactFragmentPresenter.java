/*
 * Binds BasePresenter to WaitContactFragment and adds no behaviour of its own.
 */
package com.cydetec.foreman.infrastructure.presenter;

import com.cydetec.foreman.biz_order.fragment.WaitContactFragment;

public class WaitContactFragmentPresenter extends BasePresenter<WaitContactFragment> {

}
