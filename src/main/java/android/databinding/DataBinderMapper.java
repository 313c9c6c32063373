/*
 * Maps layout resource ids and layout tag strings to data-binding objects for the app's screens,
 * dialogs, headers, footers, fragments, list items and popups. A caller holding an inflated root
 * view and its layout id goes through getDataBinder, which passes the view to the matching binding
 * class's static bind method. A caller holding only a tag string of the form layout/<name>_0 first
 * calls getLayoutId to recover the layout id, and can then pass that id to getDataBinder.
 * convertBrIdToString turns a small integer binding-variable index into its name using a one-entry
 * table. The class keeps no mutable state, so one instance can serve any number of calls in any
 * order.
 */
package android.databinding;

import android.view.View;

import com.cydetec.foreman.R;
import com.cydetec.foreman.databinding.ActivityAboutElandLordBinding;
import com.cydetec.foreman.databinding.ActivityAccountTypeBinding;
import com.cydetec.foreman.databinding.ActivityAddOrEditSiteBinding;
import com.cydetec.foreman.databinding.ActivityAlmanacBinding;
import com.cydetec.foreman.databinding.ActivityChangeIdentityBinding;
import com.cydetec.foreman.databinding.ActivityCommunityMessageBinding;
import com.cydetec.foreman.databinding.ActivityConstructionLogDetailBinding;
import com.cydetec.foreman.databinding.ActivityConstructionLogUploadBinding;
import com.cydetec.foreman.databinding.ActivityConstructionSiteDetailBinding;
import com.cydetec.foreman.databinding.ActivityEditProjectInfo2Binding;
import com.cydetec.foreman.databinding.ActivityEditQuoteItemBinding;
import com.cydetec.foreman.databinding.ActivityHouseDataInputBinding;
import com.cydetec.foreman.databinding.ActivityHouseInfoBinding;
import com.cydetec.foreman.databinding.ActivityMessageDealBinding;
import com.cydetec.foreman.databinding.ActivityMessageOrderBinding;
import com.cydetec.foreman.databinding.ActivityMessageSystemBinding;
import com.cydetec.foreman.databinding.ActivityMyConstructionSiteBinding;
import com.cydetec.foreman.databinding.ActivityMyTermMemberBinding;
import com.cydetec.foreman.databinding.ActivityMyWokerSelectBinding;
import com.cydetec.foreman.databinding.ActivityOrderListBinding;
import com.cydetec.foreman.databinding.ActivityOtherWorkerAddBinding;
import com.cydetec.foreman.databinding.ActivityPersonalBinding;
import com.cydetec.foreman.databinding.ActivityPostDetailsBinding;
import com.cydetec.foreman.databinding.ActivityPostListBinding;
import com.cydetec.foreman.databinding.ActivityPostingBinding;
import com.cydetec.foreman.databinding.ActivityQuoteDetailBinding;
import com.cydetec.foreman.databinding.ActivityQuoteListBinding;
import com.cydetec.foreman.databinding.ActivityQuoteManifestBinding;
import com.cydetec.foreman.databinding.ActivitySelectWorkersBinding;
import com.cydetec.foreman.databinding.ActivitySettingBinding;
import com.cydetec.foreman.databinding.ActivitySiteMemberBinding;
import com.cydetec.foreman.databinding.ActivitySiteStateLogListBinding;
import com.cydetec.foreman.databinding.ActivitySufWithdrawalBinding;
import com.cydetec.foreman.databinding.ActivityTermChildAccountChangeBinding;
import com.cydetec.foreman.databinding.ActivityWebviewBinding;
import com.cydetec.foreman.databinding.ActivityWorkCheckBinding;
import com.cydetec.foreman.databinding.ActivityWorkerSiteAddMainBinding;
import com.cydetec.foreman.databinding.ActivityWorkersSiteBinding;
import com.cydetec.foreman.databinding.ContentviewPostingBinding;
import com.cydetec.foreman.databinding.DialogCaseEditBinding;
import com.cydetec.foreman.databinding.DialogFeeAdjustBinding;
import com.cydetec.foreman.databinding.DialogPostCommentBinding;
import com.cydetec.foreman.databinding.DialogShowBinding;
import com.cydetec.foreman.databinding.DialogSiteEditBinding;
import com.cydetec.foreman.databinding.DialogTwobuttonMessageBinding;
import com.cydetec.foreman.databinding.FooterSiteDetailBinding;
import com.cydetec.foreman.databinding.FragmentCommunityBinding;
import com.cydetec.foreman.databinding.FragmentCommunityListBinding;
import com.cydetec.foreman.databinding.FragmentHomeBinding;
import com.cydetec.foreman.databinding.FragmentQuoteManifestNormalBinding;
import com.cydetec.foreman.databinding.FragmentSignCardSiteBinding;
import com.cydetec.foreman.databinding.FragmentSignDayStatisticsBinding;
import com.cydetec.foreman.databinding.HeaderCommunityPersonalBinding;
import com.cydetec.foreman.databinding.HeaderHomeBinding;
import com.cydetec.foreman.databinding.HeaderHouseDataBinding;
import com.cydetec.foreman.databinding.HeaderPostDetailsBinding;
import com.cydetec.foreman.databinding.HeaderQuoteDetailBinding;
import com.cydetec.foreman.databinding.HeaderQuoteItemNameBinding;
import com.cydetec.foreman.databinding.HeaderSignDatePickBinding;
import com.cydetec.foreman.databinding.HeaderSignStatisticBinding;
import com.cydetec.foreman.databinding.HeaderSiteDetailBinding;
import com.cydetec.foreman.databinding.ItemBalanceDetailBinding;
import com.cydetec.foreman.databinding.ItemConstructionPhaseBinding;
import com.cydetec.foreman.databinding.ItemDialogWithdrawBinding;
import com.cydetec.foreman.databinding.ItemEditQuoteItemBinding;
import com.cydetec.foreman.databinding.ItemHomeForemanBinding;
import com.cydetec.foreman.databinding.ItemHomeNewsBinding;
import com.cydetec.foreman.databinding.ItemImageShowNumBinding;
import com.cydetec.foreman.databinding.ItemInputHouseInfoBinding;
import com.cydetec.foreman.databinding.ItemMessageCommunityBinding;
import com.cydetec.foreman.databinding.ItemMessageDealBinding;
import com.cydetec.foreman.databinding.ItemMessageOrderBinding;
import com.cydetec.foreman.databinding.ItemMessageSystemAndroidBinding;
import com.cydetec.foreman.databinding.ItemMyBankCardBinding;
import com.cydetec.foreman.databinding.ItemPopupwindowPayBinding;
import com.cydetec.foreman.databinding.ItemPopupwindowWithdrawBinding;
import com.cydetec.foreman.databinding.ItemPostBinding;
import com.cydetec.foreman.databinding.ItemPostDetailsCommentBinding;
import com.cydetec.foreman.databinding.ItemPostTopicBinding;
import com.cydetec.foreman.databinding.ItemQuoteDetailBinding;
import com.cydetec.foreman.databinding.ItemQuoteListBinding;
import com.cydetec.foreman.databinding.ItemQuoteManifestBinding;
import com.cydetec.foreman.databinding.ItemQuoteSubManifestBinding;
import com.cydetec.foreman.databinding.ItemSalaryCloseBinding;
import com.cydetec.foreman.databinding.ItemSalaryCloseDetailContentBinding;
import com.cydetec.foreman.databinding.ItemSalaryCloseDetailTimeBinding;
import com.cydetec.foreman.databinding.ItemSalaryHaveCloseBinding;
import com.cydetec.foreman.databinding.ItemSalaryManagerBinding;
import com.cydetec.foreman.databinding.ItemSalaryStayDetailContentBinding;
import com.cydetec.foreman.databinding.ItemSalaryStayDetailTimeBinding;
import com.cydetec.foreman.databinding.ItemSalaryToStayBinding;
import com.cydetec.foreman.databinding.ItemSelectWorkersBinding;
import com.cydetec.foreman.databinding.ItemSettlementRecordsBinding;
import com.cydetec.foreman.databinding.ItemSignDayStatisticBinding;
import com.cydetec.foreman.databinding.ItemSignStatisticBinding;
import com.cydetec.foreman.databinding.ItemSiteBinding;
import com.cydetec.foreman.databinding.ItemSiteDetailPhaseBinding;
import com.cydetec.foreman.databinding.ItemSiteMemberChildBinding;
import com.cydetec.foreman.databinding.ItemSiteMemberParentBinding;
import com.cydetec.foreman.databinding.ItemSiteStateLogDetailBinding;
import com.cydetec.foreman.databinding.ItemTermMemberChildBinding;
import com.cydetec.foreman.databinding.ItemTermMemberParentBinding;
import com.cydetec.foreman.databinding.ItemWorkerSelectBinding;
import com.cydetec.foreman.databinding.ItemWorkersSiteBinding;
import com.cydetec.foreman.databinding.PopupWheelViewBinding;
import com.cydetec.foreman.databinding.PopupwindowMembersSiteBinding;
import com.cydetec.foreman.databinding.PopupwindowProjectTypeBinding;
import com.cydetec.foreman.databinding.PopupwindowSalaryCloseBinding;
import com.cydetec.foreman.databinding.PopupwindowShareBinding;
import com.cydetec.foreman.databinding.PopupwindowWorkpointsTimeBinding;

/**
 * Package-private, so only code in android.databinding can create or call it. Every lookup depends
 * only on its arguments and on constants from R.layout and the imported binding classes.
 */
class DataBinderMapper {
  final static int TARGET_MIN_SDK = 17;
  /**
   * Takes no arguments and sets nothing, because every method reads only its parameters and static
   * constants.
   */
  public DataBinderMapper() {
  }
  /**
   * Resolves a layout id to a binding by switching on the id and delegating to the one binding
   * class paired with that layout, passing the root view and the component straight through. The
   * view must be the root inflated from that same layout, because each bind call works on that
   * layout's views. Any id with no case returns null, including 0. Since getLayoutId returns 0 for
   * an unknown tag, a caller chaining the two methods gets null rather than an exception when the
   * tag is not recognized.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Switching on layout ids compiles only because each R.layout field referenced here is a
    // compile-time constant. Cases are listed alphabetically by layout name, but the order has no
    // effect on which branch runs, since every label is distinct.
    switch(layoutId) {
      // The activity_ cases that follow pair each screen layout with its binding class. Each
      // branch returns at once, so no case falls through into the next.
      case R.layout.activity_about_eland_lord:
        return ActivityAboutElandLordBinding.bind(view, bindingComponent);
      case R.layout.activity_account_type:
        return ActivityAccountTypeBinding.bind(view, bindingComponent);
      case R.layout.activity_add_or_edit_site:
        return ActivityAddOrEditSiteBinding.bind(view, bindingComponent);
      case R.layout.activity_almanac:
        return ActivityAlmanacBinding.bind(view, bindingComponent);
      case R.layout.activity_change_identity:
        return ActivityChangeIdentityBinding.bind(view, bindingComponent);
      // activity_community_message and the three activity_message_ layouts further down are
      // separate cases with separate bindings, even though their names share words. Each id maps
      // to exactly one class.
      case R.layout.activity_community_message:
        return ActivityCommunityMessageBinding.bind(view, bindingComponent);
      case R.layout.activity_construction_log_detail:
        return ActivityConstructionLogDetailBinding.bind(view, bindingComponent);
      case R.layout.activity_construction_log_upload:
        return ActivityConstructionLogUploadBinding.bind(view, bindingComponent);
      case R.layout.activity_construction_site_detail:
        return ActivityConstructionSiteDetailBinding.bind(view, bindingComponent);
      // The digit in the layout name carries into the binding class name, so
      // activity_edit_project_info2 pairs with ActivityEditProjectInfo2Binding. Renaming the
      // layout means renaming both sides together.
      case R.layout.activity_edit_project_info2:
        return ActivityEditProjectInfo2Binding.bind(view, bindingComponent);
      case R.layout.activity_edit_quote_item:
        return ActivityEditQuoteItemBinding.bind(view, bindingComponent);
      case R.layout.activity_house_data_input:
        return ActivityHouseDataInputBinding.bind(view, bindingComponent);
      case R.layout.activity_house_info:
        return ActivityHouseInfoBinding.bind(view, bindingComponent);
      case R.layout.activity_message_deal:
        return ActivityMessageDealBinding.bind(view, bindingComponent);
      case R.layout.activity_message_order:
        return ActivityMessageOrderBinding.bind(view, bindingComponent);
      case R.layout.activity_message_system:
        return ActivityMessageSystemBinding.bind(view, bindingComponent);
      case R.layout.activity_my_construction_site:
        return ActivityMyConstructionSiteBinding.bind(view, bindingComponent);
      case R.layout.activity_my_term_member:
        return ActivityMyTermMemberBinding.bind(view, bindingComponent);
      // Layout and class names are matched exactly as spelled, so activity_my_woker_select pairs
      // with ActivityMyWokerSelectBinding. The tag string in getLayoutId uses the same spelling.
      case R.layout.activity_my_woker_select:
        return ActivityMyWokerSelectBinding.bind(view, bindingComponent);
      case R.layout.activity_order_list:
        return ActivityOrderListBinding.bind(view, bindingComponent);
      case R.layout.activity_other_worker_add:
        return ActivityOtherWorkerAddBinding.bind(view, bindingComponent);
      case R.layout.activity_personal:
        return ActivityPersonalBinding.bind(view, bindingComponent);
      case R.layout.activity_post_details:
        return ActivityPostDetailsBinding.bind(view, bindingComponent);
      case R.layout.activity_post_list:
        return ActivityPostListBinding.bind(view, bindingComponent);
      case R.layout.activity_posting:
        return ActivityPostingBinding.bind(view, bindingComponent);
      // Each quote screen layout and each of its header or item layouts is a separate id with a
      // separate binding class. A list row must therefore be bound with its own item id, not the
      // screen's id.
      case R.layout.activity_quote_detail:
        return ActivityQuoteDetailBinding.bind(view, bindingComponent);
      case R.layout.activity_quote_list:
        return ActivityQuoteListBinding.bind(view, bindingComponent);
      case R.layout.activity_quote_manifest:
        return ActivityQuoteManifestBinding.bind(view, bindingComponent);
      case R.layout.activity_select_workers:
        return ActivitySelectWorkersBinding.bind(view, bindingComponent);
      case R.layout.activity_setting:
        return ActivitySettingBinding.bind(view, bindingComponent);
      case R.layout.activity_site_member:
        return ActivitySiteMemberBinding.bind(view, bindingComponent);
      case R.layout.activity_site_state_log_list:
        return ActivitySiteStateLogListBinding.bind(view, bindingComponent);
      case R.layout.activity_suf_withdrawal:
        return ActivitySufWithdrawalBinding.bind(view, bindingComponent);
      case R.layout.activity_term_child_account_change:
        return ActivityTermChildAccountChangeBinding.bind(view, bindingComponent);
      // activity_webview gets its binding through the same path as every other screen; the mapper
      // does nothing specific to it.
      case R.layout.activity_webview:
        return ActivityWebviewBinding.bind(view, bindingComponent);
      case R.layout.activity_work_check:
        return ActivityWorkCheckBinding.bind(view, bindingComponent);
      case R.layout.activity_worker_site_add_main:
        return ActivityWorkerSiteAddMainBinding.bind(view, bindingComponent);
      case R.layout.activity_workers_site:
        return ActivityWorkersSiteBinding.bind(view, bindingComponent);
      // contentview_posting has its own binding, separate from activity_posting. A view inflated
      // from one of these layouts cannot be bound using the other layout's id.
      case R.layout.contentview_posting:
        return ContentviewPostingBinding.bind(view, bindingComponent);
      // Dialog layouts, from here through dialog_twobutton_message, follow the same rule as
      // screens. The caller passes the dialog's inflated root view and gets back that dialog's
      // binding, or null if the id is not listed.
      case R.layout.dialog_case_edit:
        return DialogCaseEditBinding.bind(view, bindingComponent);
      case R.layout.dialog_fee_adjust:
        return DialogFeeAdjustBinding.bind(view, bindingComponent);
      case R.layout.dialog_post_comment:
        return DialogPostCommentBinding.bind(view, bindingComponent);
      case R.layout.dialog_show:
        return DialogShowBinding.bind(view, bindingComponent);
      case R.layout.dialog_site_edit:
        return DialogSiteEditBinding.bind(view, bindingComponent);
      case R.layout.dialog_twobutton_message:
        return DialogTwobuttonMessageBinding.bind(view, bindingComponent);
      // footer_site_detail and header_site_detail are separate layouts with separate cases. Each
      // one is bound on its own, not through the binding of the screen that shows it.
      case R.layout.footer_site_detail:
        return FooterSiteDetailBinding.bind(view, bindingComponent);
      // Fragment layouts are bound from the fragment's own inflated root. fragment_community and
      // fragment_community_list are distinct ids with distinct bindings despite their shared
      // prefix.
      case R.layout.fragment_community:
        return FragmentCommunityBinding.bind(view, bindingComponent);
      case R.layout.fragment_community_list:
        return FragmentCommunityListBinding.bind(view, bindingComponent);
      case R.layout.fragment_home:
        return FragmentHomeBinding.bind(view, bindingComponent);
      case R.layout.fragment_quote_manifest_normal:
        return FragmentQuoteManifestNormalBinding.bind(view, bindingComponent);
      case R.layout.fragment_sign_card_site:
        return FragmentSignCardSiteBinding.bind(view, bindingComponent);
      case R.layout.fragment_sign_day_statistics:
        return FragmentSignDayStatisticsBinding.bind(view, bindingComponent);
      // Header layouts, from here to header_site_detail, each have their own binding class, so a
      // header view must be passed with its header id rather than the id of the list or screen
      // around it.
      case R.layout.header_community_personal:
        return HeaderCommunityPersonalBinding.bind(view, bindingComponent);
      case R.layout.header_home:
        return HeaderHomeBinding.bind(view, bindingComponent);
      case R.layout.header_house_data:
        return HeaderHouseDataBinding.bind(view, bindingComponent);
      case R.layout.header_post_details:
        return HeaderPostDetailsBinding.bind(view, bindingComponent);
      case R.layout.header_quote_detail:
        return HeaderQuoteDetailBinding.bind(view, bindingComponent);
      case R.layout.header_quote_item_name:
        return HeaderQuoteItemNameBinding.bind(view, bindingComponent);
      case R.layout.header_sign_date_pick:
        return HeaderSignDatePickBinding.bind(view, bindingComponent);
      case R.layout.header_sign_statistic:
        return HeaderSignStatisticBinding.bind(view, bindingComponent);
      case R.layout.header_site_detail:
        return HeaderSiteDetailBinding.bind(view, bindingComponent);
      // The item_ cases that follow cover row layouts. Each branch only forwards to the binding
      // class's bind method, so any reuse of bindings across recycled rows has to be handled by
      // the caller.
      case R.layout.item_balance_detail:
        return ItemBalanceDetailBinding.bind(view, bindingComponent);
      case R.layout.item_construction_phase:
        return ItemConstructionPhaseBinding.bind(view, bindingComponent);
      case R.layout.item_dialog_withdraw:
        return ItemDialogWithdrawBinding.bind(view, bindingComponent);
      case R.layout.item_edit_quote_item:
        return ItemEditQuoteItemBinding.bind(view, bindingComponent);
      case R.layout.item_home_foreman:
        return ItemHomeForemanBinding.bind(view, bindingComponent);
      case R.layout.item_home_news:
        return ItemHomeNewsBinding.bind(view, bindingComponent);
      case R.layout.item_image_show_num:
        return ItemImageShowNumBinding.bind(view, bindingComponent);
      case R.layout.item_input_house_info:
        return ItemInputHouseInfoBinding.bind(view, bindingComponent);
      case R.layout.item_message_community:
        return ItemMessageCommunityBinding.bind(view, bindingComponent);
      case R.layout.item_message_deal:
        return ItemMessageDealBinding.bind(view, bindingComponent);
      case R.layout.item_message_order:
        return ItemMessageOrderBinding.bind(view, bindingComponent);
      // The _android ending is part of this layout's own name and is matched as is, both here and
      // in the tag lookup.
      case R.layout.item_message_system_android:
        return ItemMessageSystemAndroidBinding.bind(view, bindingComponent);
      case R.layout.item_my_bank_card:
        return ItemMyBankCardBinding.bind(view, bindingComponent);
      case R.layout.item_popupwindow_pay:
        return ItemPopupwindowPayBinding.bind(view, bindingComponent);
      case R.layout.item_popupwindow_withdraw:
        return ItemPopupwindowWithdrawBinding.bind(view, bindingComponent);
      case R.layout.item_post:
        return ItemPostBinding.bind(view, bindingComponent);
      case R.layout.item_post_details_comment:
        return ItemPostDetailsCommentBinding.bind(view, bindingComponent);
      case R.layout.item_post_topic:
        return ItemPostTopicBinding.bind(view, bindingComponent);
      case R.layout.item_quote_detail:
        return ItemQuoteDetailBinding.bind(view, bindingComponent);
      case R.layout.item_quote_list:
        return ItemQuoteListBinding.bind(view, bindingComponent);
      case R.layout.item_quote_manifest:
        return ItemQuoteManifestBinding.bind(view, bindingComponent);
      case R.layout.item_quote_sub_manifest:
        return ItemQuoteSubManifestBinding.bind(view, bindingComponent);
      // The salary layouts include separate close and stay rows, each with distinct content and
      // time variants. Every row layout has its own case, so a content binding is never returned
      // for a time row, and a time binding is never returned for a content row.
      case R.layout.item_salary_close:
        return ItemSalaryCloseBinding.bind(view, bindingComponent);
      case R.layout.item_salary_close_detail_content:
        return ItemSalaryCloseDetailContentBinding.bind(view, bindingComponent);
      case R.layout.item_salary_close_detail_time:
        return ItemSalaryCloseDetailTimeBinding.bind(view, bindingComponent);
      case R.layout.item_salary_have_close:
        return ItemSalaryHaveCloseBinding.bind(view, bindingComponent);
      case R.layout.item_salary_manager:
        return ItemSalaryManagerBinding.bind(view, bindingComponent);
      case R.layout.item_salary_stay_detail_content:
        return ItemSalaryStayDetailContentBinding.bind(view, bindingComponent);
      case R.layout.item_salary_stay_detail_time:
        return ItemSalaryStayDetailTimeBinding.bind(view, bindingComponent);
      case R.layout.item_salary_to_stay:
        return ItemSalaryToStayBinding.bind(view, bindingComponent);
      case R.layout.item_select_workers:
        return ItemSelectWorkersBinding.bind(view, bindingComponent);
      case R.layout.item_settlement_records:
        return ItemSettlementRecordsBinding.bind(view, bindingComponent);
      case R.layout.item_sign_day_statistic:
        return ItemSignDayStatisticBinding.bind(view, bindingComponent);
      case R.layout.item_sign_statistic:
        return ItemSignStatisticBinding.bind(view, bindingComponent);
      case R.layout.item_site:
        return ItemSiteBinding.bind(view, bindingComponent);
      case R.layout.item_site_detail_phase:
        return ItemSiteDetailPhaseBinding.bind(view, bindingComponent);
      // Parent and child rows of member lists each have their own case. Passing a child row's view
      // together with a parent layout id would hand the wrong view tree to the parent binding.
      case R.layout.item_site_member_child:
        return ItemSiteMemberChildBinding.bind(view, bindingComponent);
      case R.layout.item_site_member_parent:
        return ItemSiteMemberParentBinding.bind(view, bindingComponent);
      case R.layout.item_site_state_log_detail:
        return ItemSiteStateLogDetailBinding.bind(view, bindingComponent);
      case R.layout.item_term_member_child:
        return ItemTermMemberChildBinding.bind(view, bindingComponent);
      case R.layout.item_term_member_parent:
        return ItemTermMemberParentBinding.bind(view, bindingComponent);
      case R.layout.item_worker_select:
        return ItemWorkerSelectBinding.bind(view, bindingComponent);
      case R.layout.item_workers_site:
        return ItemWorkersSiteBinding.bind(view, bindingComponent);
      // Popup layouts end the switch. popup_wheel_view uses popup_ while the others use
      // popupwindow_, and each spelling must match its R.layout field exactly.
      case R.layout.popup_wheel_view:
        return PopupWheelViewBinding.bind(view, bindingComponent);
      case R.layout.popupwindow_members_site:
        return PopupwindowMembersSiteBinding.bind(view, bindingComponent);
      case R.layout.popupwindow_project_type:
        return PopupwindowProjectTypeBinding.bind(view, bindingComponent);
      case R.layout.popupwindow_salary_close:
        return PopupwindowSalaryCloseBinding.bind(view, bindingComponent);
      case R.layout.popupwindow_share:
        return PopupwindowShareBinding.bind(view, bindingComponent);
      case R.layout.popupwindow_workpoints_time:
        return PopupwindowWorkpointsTimeBinding.bind(view, bindingComponent);
    }
    // Reached for any id not listed above, including 0 and the ids of layouts that have no binding
    // class here. Callers must check the result for null.
    return null;
  }
  /**
   * Returns null for every input, including layout ids that the single-view overload handles. A
   * caller that passes an array of root views therefore gets no binding from this class.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
    return null;
  }
  /**
   * Converts a tag such as layout/item_post_0 back to its layout id. It returns 0 when the tag is
   * null or is not one of the strings listed below. Only the _0 ending is recognized, so
   * layout/item_post_1 yields 0. A non-zero result can be passed to getDataBinder to get the
   * binding for that layout.
   */
  int getLayoutId(String tag) {
    // Calling hashCode on a null tag would throw, so null is answered with 0, the same result as
    // an unknown tag. Android resource ids are never 0, so callers can test for it.
    if (tag == null) {
      return 0;
    }
    // Hashing the tag lets the switch jump to one candidate instead of comparing the tag against
    // every layout string. String.hashCode is fixed by its contract, so these case labels give the
    // same result on every run and device.
    final int code = tag.hashCode();
    // Case labels are in ascending numeric order, and each case holds the hash of exactly one tag
    // string. Two different strings can share a hash, so every case still calls equals. A tag
    // whose hash matches but whose text differs breaks out and ends at return 0. Java forbids
    // duplicate labels, so two tags sharing a hash would need one case holding both equals checks.
    switch(code) {
      // Worked path: for the tag layout/contentview_posting_0, its hash selects this case and
      // equals confirms the full text. The method returns R.layout.contentview_posting, which
      // getDataBinder then maps to ContentviewPostingBinding.
      case -2087028499: {
        if(tag.equals("layout/contentview_posting_0")) {
          return R.layout.contentview_posting;
        }
        // The break leaves the switch rather than falling into the next case. A hash hit with a
        // text mismatch therefore still ends at the final return 0.
        break;
      }
      case -2071992585: {
        if(tag.equals("layout/activity_almanac_0")) {
          return R.layout.activity_almanac;
        }
        break;
      }
      case -1977170016: {
        if(tag.equals("layout/activity_message_deal_0")) {
          return R.layout.activity_message_deal;
        }
        break;
      }
      case -1933855583: {
        if(tag.equals("layout/popupwindow_workpoints_time_0")) {
          return R.layout.popupwindow_workpoints_time;
        }
        break;
      }
      case -1886665360: {
        if(tag.equals("layout/activity_quote_detail_0")) {
          return R.layout.activity_quote_detail;
        }
        break;
      }
      // Long tags are hashed the same way as short ones. Only the exact text
      // layout/activity_term_child_account_change_0 passes the equals check here, so a tag without
      // the _0 ending, or with different letter case, returns 0.
      case -1867782722: {
        if(tag.equals("layout/activity_term_child_account_change_0")) {
          return R.layout.activity_term_child_account_change;
        }
        break;
      }
      case -1860583961: {
        if(tag.equals("layout/item_worker_select_0")) {
          return R.layout.item_worker_select;
        }
        break;
      }
      // item_sign_statistic and item_sign_day_statistic have different hashes and are checked in
      // different cases, so neither text can match the other's block.
      case -1678627834: {
        if(tag.equals("layout/item_sign_statistic_0")) {
          return R.layout.item_sign_statistic;
        }
        break;
      }
      case -1653631240: {
        if(tag.equals("layout/header_quote_item_name_0")) {
          return R.layout.header_quote_item_name;
        }
        break;
      }
      case -1643480453: {
        if(tag.equals("layout/item_salary_close_0")) {
          return R.layout.item_salary_close;
        }
        break;
      }
      case -1639334392: {
        if(tag.equals("layout/activity_account_type_0")) {
          return R.layout.activity_account_type;
        }
        break;
      }
      case -1569502818: {
        if(tag.equals("layout/activity_my_construction_site_0")) {
          return R.layout.activity_my_construction_site;
        }
        break;
      }
      case -1567228772: {
        if(tag.equals("layout/item_message_deal_0")) {
          return R.layout.item_message_deal;
        }
        break;
      }
      case -1517336102: {
        if(tag.equals("layout/activity_add_or_edit_site_0")) {
          return R.layout.activity_add_or_edit_site;
        }
        break;
      }
      case -1476724116: {
        if(tag.equals("layout/item_quote_detail_0")) {
          return R.layout.item_quote_detail;
        }
        break;
      }
      case -1465013743: {
        if(tag.equals("layout/activity_edit_quote_item_0")) {
          return R.layout.activity_edit_quote_item;
        }
        break;
      }
      case -1398886442: {
        if(tag.equals("layout/activity_setting_0")) {
          return R.layout.activity_setting;
        }
        break;
      }
      // Short names such as item_post are matched in full. This tag does not match item_post_topic
      // or item_post_details_comment even though they share a prefix; each of those has its own
      // hash and case further down.
      case -1389601896: {
        if(tag.equals("layout/item_post_0")) {
          return R.layout.item_post;
        }
        break;
      }
      case -1352334179: {
        if(tag.equals("layout/header_home_0")) {
          return R.layout.header_home;
        }
        break;
      }
      case -1349828562: {
        if(tag.equals("layout/activity_select_workers_0")) {
          return R.layout.activity_select_workers;
        }
        break;
      }
      // The same full-match rule applies here: layout/item_site_0 is distinct from the
      // item_site_member and item_site_detail_phase tags, which are matched in their own cases.
      case -1309240193: {
        if(tag.equals("layout/item_site_0")) {
          return R.layout.item_site;
        }
        break;
      }
      case -1285045823: {
        if(tag.equals("layout/dialog_site_edit_0")) {
          return R.layout.dialog_site_edit;
        }
        break;
      }
      case -1238110767: {
        if(tag.equals("layout/item_salary_close_detail_content_0")) {
          return R.layout.item_salary_close_detail_content;
        }
        break;
      }
      case -1193011146: {
        if(tag.equals("layout/item_home_foreman_0")) {
          return R.layout.item_home_foreman;
        }
        break;
      }
      case -1150507849: {
        if(tag.equals("layout/activity_community_message_0")) {
          return R.layout.activity_community_message;
        }
        break;
      }
      case -1121101092: {
        if(tag.equals("layout/item_site_state_log_detail_0")) {
          return R.layout.item_site_state_log_detail;
        }
        break;
      }
      case -1119547328: {
        if(tag.equals("layout/item_salary_have_close_0")) {
          return R.layout.item_salary_have_close;
        }
        break;
      }
      // Screen, fragment and item tags are mixed in hash order rather than grouped by kind. To
      // find a layout's case, search for its tag text, not its position.
      case -1115993926: {
        if(tag.equals("layout/fragment_home_0")) {
          return R.layout.fragment_home;
        }
        break;
      }
      case -1069805059: {
        if(tag.equals("layout/activity_quote_list_0")) {
          return R.layout.activity_quote_list;
        }
        break;
      }
      case -1038731276: {
        if(tag.equals("layout/item_salary_stay_detail_content_0")) {
          return R.layout.item_salary_stay_detail_content;
        }
        break;
      }
      case -1034731482: {
        if(tag.equals("layout/popupwindow_members_site_0")) {
          return R.layout.popupwindow_members_site;
        }
        break;
      }
      case -1033587745: {
        if(tag.equals("layout/activity_post_details_0")) {
          return R.layout.activity_post_details;
        }
        break;
      }
      case -1014480416: {
        if(tag.equals("layout/item_image_show_num_0")) {
          return R.layout.item_image_show_num;
        }
        break;
      }
      case -974996821: {
        if(tag.equals("layout/activity_other_worker_add_0")) {
          return R.layout.activity_other_worker_add;
        }
        break;
      }
      case -910759864: {
        if(tag.equals("layout/activity_posting_0")) {
          return R.layout.activity_posting;
        }
        break;
      }
      case -878162570: {
        if(tag.equals("layout/activity_my_term_member_0")) {
          return R.layout.activity_my_term_member;
        }
        break;
      }
      case -866746092: {
        if(tag.equals("layout/header_community_personal_0")) {
          return R.layout.header_community_personal;
        }
        break;
      }
      case -852404945: {
        if(tag.equals("layout/fragment_sign_card_site_0")) {
          return R.layout.fragment_sign_card_site;
        }
        break;
      }
      // Adding a layout means adding a case whose label is the String.hashCode of its tag. If the
      // label is wrong, the tag is never matched and the lookup silently returns 0, after which
      // getDataBinder returns null for that id.
      case -811089605: {
        if(tag.equals("layout/fragment_quote_manifest_normal_0")) {
          return R.layout.fragment_quote_manifest_normal;
        }
        break;
      }
      case -689903812: {
        if(tag.equals("layout/popupwindow_salary_close_0")) {
          return R.layout.popupwindow_salary_close;
        }
        break;
      }
      case -647852539: {
        if(tag.equals("layout/item_popupwindow_withdraw_0")) {
          return R.layout.item_popupwindow_withdraw;
        }
        break;
      }
      case -591207712: {
        if(tag.equals("layout/activity_construction_log_detail_0")) {
          return R.layout.activity_construction_log_detail;
        }
        break;
      }
      case -573425845: {
        if(tag.equals("layout/dialog_fee_adjust_0")) {
          return R.layout.dialog_fee_adjust;
        }
        break;
      }
      case -555870039: {
        if(tag.equals("layout/item_quote_sub_manifest_0")) {
          return R.layout.item_quote_sub_manifest;
        }
        break;
      }
      case -520762796: {
        if(tag.equals("layout/activity_my_woker_select_0")) {
          return R.layout.activity_my_woker_select;
        }
        break;
      }
      case -483774990: {
        if(tag.equals("layout/activity_about_eland_lord_0")) {
          return R.layout.activity_about_eland_lord;
        }
        break;
      }
      case -472071248: {
        if(tag.equals("layout/fragment_community_0")) {
          return R.layout.fragment_community;
        }
        break;
      }
      case -313695288: {
        if(tag.equals("layout/popupwindow_share_0")) {
          return R.layout.popupwindow_share;
        }
        break;
      }
      case -312500813: {
        if(tag.equals("layout/activity_change_identity_0")) {
          return R.layout.activity_change_identity;
        }
        break;
      }
      case -284986896: {
        if(tag.equals("layout/activity_house_data_input_0")) {
          return R.layout.activity_house_data_input;
        }
        break;
      }
      // The three activity_message_ tags sit in unrelated places in this switch because their
      // hashes differ. Each still needs its own exact equals match.
      case -219331613: {
        if(tag.equals("layout/activity_message_system_0")) {
          return R.layout.activity_message_system;
        }
        break;
      }
      case -206809607: {
        if(tag.equals("layout/item_quote_list_0")) {
          return R.layout.item_quote_list;
        }
        break;
      }
      case -175112871: {
        if(tag.equals("layout/popupwindow_project_type_0")) {
          return R.layout.popupwindow_project_type;
        }
        break;
      }
      case -145210547: {
        if(tag.equals("layout/activity_workers_site_0")) {
          return R.layout.activity_workers_site;
        }
        break;
      }
      case -127066908: {
        if(tag.equals("layout/item_settlement_records_0")) {
          return R.layout.item_settlement_records;
        }
        break;
      }
      case -78678798: {
        if(tag.equals("layout/header_quote_detail_0")) {
          return R.layout.header_quote_detail;
        }
        break;
      }
      case -71947120: {
        if(tag.equals("layout/activity_construction_log_upload_0")) {
          return R.layout.activity_construction_log_upload;
        }
        break;
      }
      case -57498481: {
        if(tag.equals("layout/item_site_detail_phase_0")) {
          return R.layout.item_site_detail_phase;
        }
        break;
      }
      case -36413676: {
        if(tag.equals("layout/item_term_member_parent_0")) {
          return R.layout.item_term_member_parent;
        }
        break;
      }
      // Hash values cross from negative to positive here. String.hashCode is a signed 32-bit int
      // that can wrap to either sign, and the sign carries no meaning.
      case 133587040: {
        if(tag.equals("layout/item_salary_to_stay_0")) {
          return R.layout.item_salary_to_stay;
        }
        break;
      }
      case 158308587: {
        if(tag.equals("layout/activity_order_list_0")) {
          return R.layout.activity_order_list;
        }
        break;
      }
      case 207914976: {
        if(tag.equals("layout/item_message_order_0")) {
          return R.layout.item_message_order;
        }
        break;
      }
      case 218491899: {
        if(tag.equals("layout/item_post_details_comment_0")) {
          return R.layout.item_post_details_comment;
        }
        break;
      }
      case 220008010: {
        if(tag.equals("layout/item_quote_manifest_0")) {
          return R.layout.item_quote_manifest;
        }
        break;
      }
      case 245325115: {
        if(tag.equals("layout/item_message_community_0")) {
          return R.layout.item_message_community;
        }
        break;
      }
      case 264730697: {
        if(tag.equals("layout/item_workers_site_0")) {
          return R.layout.item_workers_site;
        }
        break;
      }
      case 267186876: {
        if(tag.equals("layout/activity_personal_0")) {
          return R.layout.activity_personal;
        }
        break;
      }
      case 284981603: {
        if(tag.equals("layout/item_sign_day_statistic_0")) {
          return R.layout.item_sign_day_statistic;
        }
        break;
      }
      case 326957428: {
        if(tag.equals("layout/item_salary_stay_detail_time_0")) {
          return R.layout.item_salary_stay_detail_time;
        }
        break;
      }
      case 362799511: {
        if(tag.equals("layout/activity_construction_site_detail_0")) {
          return R.layout.activity_construction_site_detail;
        }
        break;
      }
      case 384638300: {
        if(tag.equals("layout/activity_message_order_0")) {
          return R.layout.activity_message_order;
        }
        break;
      }
      case 408626682: {
        if(tag.equals("layout/item_input_house_info_0")) {
          return R.layout.item_input_house_info;
        }
        break;
      }
      case 483280928: {
        if(tag.equals("layout/dialog_show_0")) {
          return R.layout.dialog_show;
        }
        break;
      }
      case 502563733: {
        if(tag.equals("layout/item_edit_quote_item_0")) {
          return R.layout.item_edit_quote_item;
        }
        break;
      }
      case 506935529: {
        if(tag.equals("layout/activity_house_info_0")) {
          return R.layout.activity_house_info;
        }
        break;
      }
      case 593249763: {
        if(tag.equals("layout/activity_post_list_0")) {
          return R.layout.activity_post_list;
        }
        break;
      }
      case 678027544: {
        if(tag.equals("layout/activity_site_member_0")) {
          return R.layout.activity_site_member;
        }
        break;
      }
      case 752645768: {
        if(tag.equals("layout/item_post_topic_0")) {
          return R.layout.item_post_topic;
        }
        break;
      }
      case 761687311: {
        if(tag.equals("layout/item_message_system_android_0")) {
          return R.layout.item_message_system_android;
        }
        break;
      }
      case 774398817: {
        if(tag.equals("layout/header_post_details_0")) {
          return R.layout.header_post_details;
        }
        break;
      }
      case 780967352: {
        if(tag.equals("layout/dialog_case_edit_0")) {
          return R.layout.dialog_case_edit;
        }
        break;
      }
      case 861332029: {
        if(tag.equals("layout/item_home_news_0")) {
          return R.layout.item_home_news;
        }
        break;
      }
      // Each tag string contains the layout name verbatim. Renaming a layout file therefore means
      // changing the equals literal, the case label hash and the R.layout field together.
      case 1124216920: {
        if(tag.equals("layout/item_my_bank_card_0")) {
          return R.layout.item_my_bank_card;
        }
        break;
      }
      case 1167672633: {
        if(tag.equals("layout/item_site_member_child_0")) {
          return R.layout.item_site_member_child;
        }
        break;
      }
      case 1171760752: {
        if(tag.equals("layout/item_salary_manager_0")) {
          return R.layout.item_salary_manager;
        }
        break;
      }
      case 1183593805: {
        if(tag.equals("layout/header_site_detail_0")) {
          return R.layout.header_site_detail;
        }
        break;
      }
      case 1223038783: {
        if(tag.equals("layout/activity_webview_0")) {
          return R.layout.activity_webview;
        }
        break;
      }
      case 1250465755: {
        if(tag.equals("layout/footer_site_detail_0")) {
          return R.layout.footer_site_detail;
        }
        break;
      }
      case 1353769967: {
        if(tag.equals("layout/item_site_member_parent_0")) {
          return R.layout.item_site_member_parent;
        }
        break;
      }
      case 1354204195: {
        if(tag.equals("layout/dialog_post_comment_0")) {
          return R.layout.dialog_post_comment;
        }
        break;
      }
      case 1402873071: {
        if(tag.equals("layout/fragment_sign_day_statistics_0")) {
          return R.layout.fragment_sign_day_statistics;
        }
        break;
      }
      case 1403463758: {
        if(tag.equals("layout/activity_quote_manifest_0")) {
          return R.layout.activity_quote_manifest;
        }
        break;
      }
      case 1408325099: {
        if(tag.equals("layout/item_dialog_withdraw_0")) {
          return R.layout.item_dialog_withdraw;
        }
        break;
      }
      case 1491636229: {
        if(tag.equals("layout/item_construction_phase_0")) {
          return R.layout.item_construction_phase;
        }
        break;
      }
      case 1645128271: {
        if(tag.equals("layout/item_popupwindow_pay_0")) {
          return R.layout.item_popupwindow_pay;
        }
        break;
      }
      // popup_wheel_view keeps its own spelling inside the tag, so layout/popup_wheel_view_0 is
      // the only text accepted here.
      case 1650244146: {
        if(tag.equals("layout/popup_wheel_view_0")) {
          return R.layout.popup_wheel_view;
        }
        break;
      }
      case 1700815182: {
        if(tag.equals("layout/header_sign_date_pick_0")) {
          return R.layout.header_sign_date_pick;
        }
        break;
      }
      case 1761682986: {
        if(tag.equals("layout/item_select_workers_0")) {
          return R.layout.item_select_workers;
        }
        break;
      }
      case 1813126412: {
        if(tag.equals("layout/header_sign_statistic_0")) {
          return R.layout.header_sign_statistic;
        }
        break;
      }
      case 1815564660: {
        if(tag.equals("layout/item_term_member_child_0")) {
          return R.layout.item_term_member_child;
        }
        break;
      }
      case 1837866215: {
        if(tag.equals("layout/header_house_data_0")) {
          return R.layout.header_house_data;
        }
        break;
      }
      case 1917220300: {
        if(tag.equals("layout/activity_suf_withdrawal_0")) {
          return R.layout.activity_suf_withdrawal;
        }
        break;
      }
      case 1958536598: {
        if(tag.equals("layout/activity_work_check_0")) {
          return R.layout.activity_work_check;
        }
        break;
      }
      case 2052669516: {
        if(tag.equals("layout/item_balance_detail_0")) {
          return R.layout.item_balance_detail;
        }
        break;
      }
      case 2053479141: {
        if(tag.equals("layout/activity_site_state_log_list_0")) {
          return R.layout.activity_site_state_log_list;
        }
        break;
      }
      case 2088411141: {
        if(tag.equals("layout/dialog_twobutton_message_0")) {
          return R.layout.dialog_twobutton_message;
        }
        break;
      }
      case 2091735223: {
        if(tag.equals("layout/item_salary_close_detail_time_0")) {
          return R.layout.item_salary_close_detail_time;
        }
        break;
      }
      // The digit in activity_edit_project_info2 comes before the _0 ending, so the recognized
      // text is layout/activity_edit_project_info2_0.
      case 2106082213: {
        if(tag.equals("layout/activity_edit_project_info2_0")) {
          return R.layout.activity_edit_project_info2;
        }
        break;
      }
      case 2119409162: {
        if(tag.equals("layout/activity_worker_site_add_main_0")) {
          return R.layout.activity_worker_site_add_main;
        }
        break;
      }
      // This is the last case by hash value. A new tag with a larger hash would go after it,
      // though placement does not affect the result, since a Java switch matches labels exactly.
      case 2136635727: {
        if(tag.equals("layout/fragment_community_list_0")) {
          return R.layout.fragment_community_list;
        }
        break;
      }
    }
    // Reached when no case matches the hash, or when the equals check in a matching case fails.
    // Returning 0 tells the caller that no layout was recognized.
    return 0;
  }
  /**
   * Looks up a binding-variable name by index in InnerBrLookup.sKeys. Only index 0 is in range,
   * and it yields _all. Any other index, whether negative or 1 and above, returns null instead of
   * throwing.
   */
  String convertBrIdToString(int localId) {
    // Both bounds are checked before indexing, so an out-of-range id gives null rather than an
    // ArrayIndexOutOfBoundsException. With a one-entry table, localId 1 fails the second test and
    // localId -1 fails the first.
    if (localId < 0 || localId >= InnerBrLookup.sKeys.length) {
      return null;
    }
    // For localId 0 this reads the single entry, so the method returns _all.
    String tmpVal = InnerBrLookup.sKeys[localId];
    return tmpVal;
  }
  /**
   * Nested holder for the name table. Java initializes a class's static fields on first use, so
   * sKeys is built the first time convertBrIdToString reads it.
   */
  private static class InnerBrLookup {
    /**
     * Array positions are the ids that convertBrIdToString accepts. Inserting a name before _all
     * would change what index 0 returns, and adding entries widens the accepted range by the same
     * count.
     */
    static String[] sKeys = new String[]{
      "_all"};
  }
}
