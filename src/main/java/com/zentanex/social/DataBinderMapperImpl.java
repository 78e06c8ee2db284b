/*
 * Maps each layout resource in this module to the binding class that wraps a view inflated from
 * it, for the data binding runtime. Two tables are filled once, when the class is loaded: one from
 * a root view's tag string to a layout id, and one from a layout id to a dense index from 1 to 67.
 * getDataBinder turns the layout id into that index, narrows it to a block of 50, and checks the
 * view's tag against the one expected string before it constructs the binding. Layouts this mapper
 * does not list yield 0 or null, and collectDependencies names three further mappers to be used
 * alongside it. A third table turns bindable-property ids into their names for
 * convertBrIdToString.
 */
package com.zentanex.social;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zentanex.social.yehi.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import util.Strings;

import databinding.ActivityCommonEditBindingImpl;
import databinding.ActivityCreateDynamicBindingImpl;
import databinding.ActivityDynamicListBindingImpl;
import databinding.ActivityEditProfileBindingImpl;
import databinding.ActivityInterestListBindingImpl;
import databinding.ActivityUserProfileBindingImpl;
import databinding.ActivityVipBindingImpl;
import databinding.ActivityVisitorListBindingImpl;
import databinding.FragmentCalllogListBindingImpl;
import databinding.FragmentDynamicListBindingImpl;
import databinding.FragmentFate2BindingImpl;
import databinding.FragmentFreeCallDialogBindingImpl;
import databinding.FragmentFriendListBindingImpl;
import databinding.FragmentGreetingDialogBindingImpl;
import databinding.FragmentIntimacyListBindingImpl;
import databinding.FragmentRechargeBindingImpl;
import databinding.FragmentSelectePaymentMethodDialogBindingImpl;
import databinding.FragmentSvgaBindingImpl;
import databinding.FragmentUnifriendListBindingImpl;
import databinding.FragmentVideoDetailBindingImpl;
import databinding.IncAuthStatusBindingImpl;
import databinding.IncTitleBarBindingImpl;
import databinding.IncUploadImagesBindingImpl;
import databinding.IncUserDetailHeaderBindingImpl;
import databinding.IncUserProfileBindingImpl;
import databinding.ItemAddImageBindingImpl;
import databinding.ItemBannerImageBindingImpl;
import databinding.ItemCalllogBindingImpl;
import databinding.ItemDynamicBindingImpl;
import databinding.ItemDynamicImageBindingImpl;
import databinding.ItemFateBindingImpl;
import databinding.ItemFriendBindingImpl;
import databinding.ItemGreetingBindingImpl;
import databinding.ItemHobby2BindingImpl;
import databinding.ItemHobbyBindingImpl;
import databinding.ItemHomeBannerBindingImpl;
import databinding.ItemHomeFateBindingImpl;
import databinding.ItemImageBindingImpl;
import databinding.ItemInterestBindingImpl;
import databinding.ItemIntimacyBindingImpl;
import databinding.ItemListFooterBindingImpl;
import databinding.ItemListFooterMainBindingImpl;
import databinding.ItemNearbyBindingImpl;
import databinding.ItemPhotoBindingImpl;
import databinding.ItemSquareBindingImpl;
import databinding.ItemUnifriendBindingImpl;
import databinding.ItemVipBindingImpl;
import databinding.ItemVisitorListBindingImpl;
import databinding.LayoutFateItemBindingImpl;
import databinding.MediaControllerBindingImpl;
import databinding.UserProfileAudioPlayerBindingImpl;
import databinding.YemiActivityAboutBindingImpl;
import databinding.YemiActivityFeedbackBindingImpl;
import databinding.YemiActivityHobbyBindingImpl;
import databinding.YemiActivityLoginBindingImpl;
import databinding.YemiActivityMyBlackListBindingImpl;
import databinding.YemiActivityMyFollowListBindingImpl;
import databinding.YemiActivityReportBindingImpl;
import databinding.YemiActivitySettingsBindingImpl;
import databinding.YemiFragmentFateBindingImpl;
import databinding.YemiFragmentMeBindingImpl;
import databinding.YemiFragmentMeSettingsBindingImpl;
import databinding.YemiFragmentSquareBindingImpl;
import databinding.YemiItemBlackListBindingImpl;
import databinding.YemiItemFollowListBindingImpl;
import databinding.YemiItemListFooterBlacklistBindingImpl;
import databinding.YemiItemListFooterFollowBindingImpl;

/**
 * Holds no instance state, so every instance reads the same static tables and can be created
 * freely. collectDependencies relies on that when it creates the other mappers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps a layout resource id to the index used by getDataBinder's switch. The capacity of 67
     * equals the number of puts in the static block below, so the array never has to grow. An id
     * that was never put reads back as 0, and no entry uses 0, so 0 means the layout is not
     * handled here.
     */
    public static final SparseIntArray layoutIdToIndex = new SparseIntArray(67);

    /**
     * This nested holder is initialized by the JVM only when it is first used. In this file that
     * happens only in getLayoutId, because getDataBinder compares tags against string literals and
     * never reads this map.
     */
    public static class TagToLayoutId {
        /**
         * With 67 as the initial capacity, java.util.HashMap sizes its table to 128 buckets with a
         * resize threshold of 96. The 67 entries below therefore never trigger a rehash.
         */
        public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(67);
        static {
            // Each key is the tag a layout's root view carries, in the form layout/<name>_0, and
            // each value is that layout's resource id. The same 67 strings appear again as
            // literals in getDataBinder, so a renamed or added layout has to change both places.
            tagToLayoutId.put("layout/activity_common_edit_0", Integer.valueOf((int) R.layout.activity_common_edit));
            tagToLayoutId.put("layout/activity_create_dynamic_0", Integer.valueOf((int) R.layout.activity_create_dynamic));
            tagToLayoutId.put("layout/activity_dynamic_list_0", Integer.valueOf((int) R.layout.activity_dynamic_list));
            tagToLayoutId.put("layout/activity_edit_profile_0", Integer.valueOf((int) R.layout.activity_edit_profile));
            tagToLayoutId.put("layout/activity_interest_list_0", Integer.valueOf((int) R.layout.activity_interest_list));
            tagToLayoutId.put("layout/activity_user_profile_0", Integer.valueOf((int) R.layout.activity_user_profile));
            tagToLayoutId.put("layout/activity_vip_0", Integer.valueOf((int) R.layout.activity_vip));
            tagToLayoutId.put("layout/activity_visitor_list_0", Integer.valueOf((int) R.layout.activity_visitor_list));
            tagToLayoutId.put("layout/fragment_calllog_list_0", Integer.valueOf((int) R.layout.fragment_calllog_list));
            tagToLayoutId.put("layout/fragment_dynamic_list_0", Integer.valueOf((int) R.layout.fragment_dynamic_list));
            tagToLayoutId.put("layout/fragment_fate2_0", Integer.valueOf((int) R.layout.fragment_fate2));
            tagToLayoutId.put("layout/fragment_free_call_dialog_0", Integer.valueOf((int) R.layout.fragment_free_call_dialog));
            tagToLayoutId.put("layout/fragment_friend_list_0", Integer.valueOf((int) R.layout.fragment_friend_list));
            tagToLayoutId.put("layout/fragment_greeting_dialog_0", Integer.valueOf((int) R.layout.fragment_greeting_dialog));
            tagToLayoutId.put("layout/fragment_intimacy_list_0", Integer.valueOf((int) R.layout.fragment_intimacy_list));
            tagToLayoutId.put("layout/fragment_recharge_0", Integer.valueOf((int) R.layout.fragment_recharge));
            tagToLayoutId.put("layout/fragment_selecte_payment_method_dialog_0", Integer.valueOf((int) R.layout.fragment_selecte_payment_method_dialog));
            tagToLayoutId.put("layout/fragment_svga_0", Integer.valueOf((int) R.layout.fragment_svga));
            tagToLayoutId.put("layout/fragment_unifriend_list_0", Integer.valueOf((int) R.layout.fragment_unifriend_list));
            tagToLayoutId.put("layout/fragment_video_detail_0", Integer.valueOf((int) R.layout.fragment_video_detail));
            tagToLayoutId.put("layout/inc_auth_status_0", Integer.valueOf((int) R.layout.inc_auth_status));
            tagToLayoutId.put("layout/inc_title_bar_0", Integer.valueOf((int) R.layout.inc_title_bar));
            tagToLayoutId.put("layout/inc_upload_images_0", Integer.valueOf((int) R.layout.inc_upload_images));
            tagToLayoutId.put("layout/inc_user_detail_header_0", Integer.valueOf((int) R.layout.inc_user_detail_header));
            tagToLayoutId.put("layout/inc_user_profile_0", Integer.valueOf((int) R.layout.inc_user_profile));
            tagToLayoutId.put("layout/item_add_image_0", Integer.valueOf((int) R.layout.item_add_image));
            tagToLayoutId.put("layout/item_banner_image_0", Integer.valueOf((int) R.layout.item_banner_image));
            tagToLayoutId.put("layout/item_calllog_0", Integer.valueOf((int) R.layout.item_calllog));
            tagToLayoutId.put("layout/item_dynamic_0", Integer.valueOf((int) R.layout.item_dynamic));
            tagToLayoutId.put("layout/item_dynamic_image_0", Integer.valueOf((int) R.layout.item_dynamic_image));
            tagToLayoutId.put("layout/item_fate_0", Integer.valueOf((int) R.layout.item_fate));
            tagToLayoutId.put("layout/item_friend_0", Integer.valueOf((int) R.layout.item_friend));
            tagToLayoutId.put("layout/item_greeting_0", Integer.valueOf((int) R.layout.item_greeting));
            tagToLayoutId.put("layout/item_hobby_0", Integer.valueOf((int) R.layout.item_hobby));
            tagToLayoutId.put("layout/item_hobby2_0", Integer.valueOf((int) R.layout.item_hobby2));
            tagToLayoutId.put("layout/item_home_banner_0", Integer.valueOf((int) R.layout.item_home_banner));
            tagToLayoutId.put("layout/item_home_fate_0", Integer.valueOf((int) R.layout.item_home_fate));
            tagToLayoutId.put("layout/item_image_0", Integer.valueOf((int) R.layout.item_image));
            tagToLayoutId.put("layout/item_interest_0", Integer.valueOf((int) R.layout.item_interest));
            tagToLayoutId.put("layout/item_intimacy_0", Integer.valueOf((int) R.layout.item_intimacy));
            tagToLayoutId.put("layout/item_list_footer_0", Integer.valueOf((int) R.layout.item_list_footer));
            tagToLayoutId.put("layout/item_list_footer_main_0", Integer.valueOf((int) R.layout.item_list_footer_main));
            tagToLayoutId.put("layout/item_nearby_0", Integer.valueOf((int) R.layout.item_nearby));
            // item_photo is the one entry whose id comes from a different package's R class. That
            // package's mapper is the second one added by collectDependencies. The key string
            // still follows the same layout/<name>_0 form as the other entries.
            tagToLayoutId.put("layout/item_photo_0", Integer.valueOf((int) com.netease.nim.demo.R.layout.item_photo));
            tagToLayoutId.put("layout/item_square_0", Integer.valueOf((int) R.layout.item_square));
            tagToLayoutId.put("layout/item_unifriend_0", Integer.valueOf((int) R.layout.item_unifriend));
            tagToLayoutId.put("layout/item_vip_0", Integer.valueOf((int) R.layout.item_vip));
            tagToLayoutId.put("layout/item_visitor_list_0", Integer.valueOf((int) R.layout.item_visitor_list));
            tagToLayoutId.put("layout/layout_fate_item_0", Integer.valueOf((int) R.layout.layout_fate_item));
            tagToLayoutId.put("layout/media_controller_0", Integer.valueOf((int) R.layout.media_controller));
            tagToLayoutId.put("layout/user_profile_audio_player_0", Integer.valueOf((int) R.layout.user_profile_audio_player));
            tagToLayoutId.put("layout/yemi_activity_about_0", Integer.valueOf((int) R.layout.yemi_activity_about));
            tagToLayoutId.put("layout/yemi_activity_feedback_0", Integer.valueOf((int) R.layout.yemi_activity_feedback));
            tagToLayoutId.put("layout/yemi_activity_hobby_0", Integer.valueOf((int) R.layout.yemi_activity_hobby));
            tagToLayoutId.put("layout/yemi_activity_login_0", Integer.valueOf((int) R.layout.yemi_activity_login));
            tagToLayoutId.put("layout/yemi_activity_my_black_list_0", Integer.valueOf((int) R.layout.yemi_activity_my_black_list));
            tagToLayoutId.put("layout/yemi_activity_my_follow_list_0", Integer.valueOf((int) R.layout.yemi_activity_my_follow_list));
            tagToLayoutId.put("layout/yemi_activity_report_0", Integer.valueOf((int) R.layout.yemi_activity_report));
            tagToLayoutId.put("layout/yemi_activity_settings_0", Integer.valueOf((int) R.layout.yemi_activity_settings));
            tagToLayoutId.put("layout/yemi_fragment_fate_0", Integer.valueOf((int) R.layout.yemi_fragment_fate));
            tagToLayoutId.put("layout/yemi_fragment_me_0", Integer.valueOf((int) R.layout.yemi_fragment_me));
            tagToLayoutId.put("layout/yemi_fragment_me_settings_0", Integer.valueOf((int) R.layout.yemi_fragment_me_settings));
            tagToLayoutId.put("layout/yemi_fragment_square_0", Integer.valueOf((int) R.layout.yemi_fragment_square));
            tagToLayoutId.put("layout/yemi_item_black_list_0", Integer.valueOf((int) R.layout.yemi_item_black_list));
            tagToLayoutId.put("layout/yemi_item_follow_list_0", Integer.valueOf((int) R.layout.yemi_item_follow_list));
            tagToLayoutId.put("layout/yemi_item_list_footer_blacklist_0", Integer.valueOf((int) R.layout.yemi_item_list_footer_blacklist));
            // This is the 67th and last entry. It is alphabetically last and lines up with index
            // 67 in layoutIdToIndex.
            tagToLayoutId.put("layout/yemi_item_list_footer_follow_0", Integer.valueOf((int) R.layout.yemi_item_list_footer_follow));
        }
    }

    static {
        // Indices run from 1 to 67 with no gaps, in the same alphabetical order as the tag table.
        // getDataBinder needs each index to appear in exactly one case, inside the block that
        // (index - 1) / 50 selects.
        layoutIdToIndex.put(R.layout.activity_common_edit, 1);
        layoutIdToIndex.put(R.layout.activity_create_dynamic, 2);
        layoutIdToIndex.put(R.layout.activity_dynamic_list, 3);
        layoutIdToIndex.put(R.layout.activity_edit_profile, 4);
        layoutIdToIndex.put(R.layout.activity_interest_list, 5);
        layoutIdToIndex.put(R.layout.activity_user_profile, 6);
        layoutIdToIndex.put(R.layout.activity_vip, 7);
        layoutIdToIndex.put(R.layout.activity_visitor_list, 8);
        layoutIdToIndex.put(R.layout.fragment_calllog_list, 9);
        layoutIdToIndex.put(R.layout.fragment_dynamic_list, 10);
        layoutIdToIndex.put(R.layout.fragment_fate2, 11);
        layoutIdToIndex.put(R.layout.fragment_free_call_dialog, 12);
        layoutIdToIndex.put(R.layout.fragment_friend_list, 13);
        layoutIdToIndex.put(R.layout.fragment_greeting_dialog, 14);
        layoutIdToIndex.put(R.layout.fragment_intimacy_list, 15);
        layoutIdToIndex.put(R.layout.fragment_recharge, 16);
        layoutIdToIndex.put(R.layout.fragment_selecte_payment_method_dialog, 17);
        layoutIdToIndex.put(R.layout.fragment_svga, 18);
        layoutIdToIndex.put(R.layout.fragment_unifriend_list, 19);
        layoutIdToIndex.put(R.layout.fragment_video_detail, 20);
        layoutIdToIndex.put(R.layout.inc_auth_status, 21);
        layoutIdToIndex.put(R.layout.inc_title_bar, 22);
        layoutIdToIndex.put(R.layout.inc_upload_images, 23);
        layoutIdToIndex.put(R.layout.inc_user_detail_header, 24);
        layoutIdToIndex.put(R.layout.inc_user_profile, 25);
        layoutIdToIndex.put(R.layout.item_add_image, 26);
        layoutIdToIndex.put(R.layout.item_banner_image, 27);
        layoutIdToIndex.put(R.layout.item_calllog, 28);
        layoutIdToIndex.put(R.layout.item_dynamic, 29);
        layoutIdToIndex.put(R.layout.item_dynamic_image, 30);
        layoutIdToIndex.put(R.layout.item_fate, 31);
        layoutIdToIndex.put(R.layout.item_friend, 32);
        layoutIdToIndex.put(R.layout.item_greeting, 33);
        layoutIdToIndex.put(R.layout.item_hobby, 34);
        layoutIdToIndex.put(R.layout.item_hobby2, 35);
        layoutIdToIndex.put(R.layout.item_home_banner, 36);
        layoutIdToIndex.put(R.layout.item_home_fate, 37);
        layoutIdToIndex.put(R.layout.item_image, 38);
        layoutIdToIndex.put(R.layout.item_interest, 39);
        layoutIdToIndex.put(R.layout.item_intimacy, 40);
        layoutIdToIndex.put(R.layout.item_list_footer, 41);
        layoutIdToIndex.put(R.layout.item_list_footer_main, 42);
        layoutIdToIndex.put(R.layout.item_nearby, 43);
        // This id comes from the same other R class used for item_photo in the tag table, so both
        // tables agree on that layout's resource id.
        layoutIdToIndex.put(com.netease.nim.demo.R.layout.item_photo, 44);
        layoutIdToIndex.put(R.layout.item_square, 45);
        layoutIdToIndex.put(R.layout.item_unifriend, 46);
        layoutIdToIndex.put(R.layout.item_vip, 47);
        layoutIdToIndex.put(R.layout.item_visitor_list, 48);
        layoutIdToIndex.put(R.layout.layout_fate_item, 49);
        layoutIdToIndex.put(R.layout.media_controller, 50);
        layoutIdToIndex.put(R.layout.user_profile_audio_player, 51);
        layoutIdToIndex.put(R.layout.yemi_activity_about, 52);
        layoutIdToIndex.put(R.layout.yemi_activity_feedback, 53);
        layoutIdToIndex.put(R.layout.yemi_activity_hobby, 54);
        layoutIdToIndex.put(R.layout.yemi_activity_login, 55);
        layoutIdToIndex.put(R.layout.yemi_activity_my_black_list, 56);
        layoutIdToIndex.put(R.layout.yemi_activity_my_follow_list, 57);
        layoutIdToIndex.put(R.layout.yemi_activity_report, 58);
        layoutIdToIndex.put(R.layout.yemi_activity_settings, 59);
        layoutIdToIndex.put(R.layout.yemi_fragment_fate, 60);
        layoutIdToIndex.put(R.layout.yemi_fragment_me, 61);
        layoutIdToIndex.put(R.layout.yemi_fragment_me_settings, 62);
        layoutIdToIndex.put(R.layout.yemi_fragment_square, 63);
        layoutIdToIndex.put(R.layout.yemi_item_black_list, 64);
        layoutIdToIndex.put(R.layout.yemi_item_follow_list, 65);
        layoutIdToIndex.put(R.layout.yemi_item_list_footer_blacklist, 66);
        // 67 is the highest index, and (67 - 1) / 50 = 1. The second switch block must therefore
        // hold every index from 51 up to this one.
        layoutIdToIndex.put(R.layout.yemi_item_list_footer_follow, 67);
    }

    /**
     * Builds a new list on each call holding three mappers: one from the data binding library's
     * base adapters package and one from each of two other packages. The list is sized to exactly
     * those three.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        // This mapper comes from the data binding library itself rather than from an app module,
        // and it is always placed first in the returned list.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        // This is the package whose R class supplies the item_photo layout id used in both tables
        // above.
        result.add(new com.netease.nim.demo.DataBinderMapperImpl());
        result.add(new com.netease.nim.uikit.DataBinderMapperImpl());
        return result;
    }

    /**
     * Resolves one root view to its binding. The method first maps layoutId to an index and then
     * checks the view's tag. It returns a new binding, throws when the tag is missing or wrong, or
     * returns null when the layout is not listed here.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 for a missing key. For example, a layout id belonging to
        // another module reads as 0, and the test below then skips straight to the final return
        // null.
        int localizedLayoutId = layoutIdToIndex.get(layoutId);
        // The tag is read only after the layout is known to be listed here. A view from some other
        // layout with no tag gets null back instead of an exception, and only a known layout with
        // a null view reaches getTag and would throw a NullPointerException.
        if (localizedLayoutId > 0) {
            // The tag is the marker set on the root view of a binding layout. It is compared below
            // as a String, so a tag of any other type fails every comparison.
            Object tag = view.getTag();
            // A listed layout whose root view has no tag cannot be checked against its expected
            // string, so this case throws instead of guessing a binding class.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Layout indices are handled in blocks of 50.
            switch ((localizedLayoutId - 1) / 50) {
                // Block 0 covers indices 1 to 50. For example, index 10 gives (10 - 1) / 50 = 0
                // and is handled here, then the inner switch selects case 10.
                case 0: {
                    // The inner switch uses the full index, not the offset within the block, so
                    // the case labels match the values in layoutIdToIndex exactly.
                    switch(localizedLayoutId) {
                        // Index 1 is activity_common_edit. Every case below follows the same
                        // pattern: construct the binding when the tag matches, and throw
                        // otherwise.
                        case 1: {
                            // The literal is placed first, so a tag that is not a String makes
                            // equals return false instead of failing. A tag that was replaced
                            // through setTag also fails this check, and the view is not wrapped by
                            // the wrong binding class.
                            if ("layout/activity_common_edit_0".equals(tag)) {
                                return new ActivityCommonEditBindingImpl(component, view);
                            }
                            // A tag that is present but wrong ends in an exception, never a
                            // fall-through to the next case. Once the index is known and a tag
                            // exists, the method either returns a binding or throws, and the
                            // message includes the tag that was received.
                            throw new IllegalArgumentException(Strings.concat("The tag for activity_common_edit is invalid. Received: ", tag));
                        }
                        // Index 2 follows alphabetical order. Inserting a layout means adding a
                        // tag entry, an index entry and a case here, and renumbering later indices
                        // if the alphabetical order is kept.
                        case 2: {
                            if ("layout/activity_create_dynamic_0".equals(tag)) {
                                return new ActivityCreateDynamicBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for activity_create_dynamic is invalid. Received: ", tag));
                        }
                        case 3: {
                            if ("layout/activity_dynamic_list_0".equals(tag)) {
                                return new ActivityDynamicListBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for activity_dynamic_list is invalid. Received: ", tag));
                        }
                        case 4: {
                            if ("layout/activity_edit_profile_0".equals(tag)) {
                                return new ActivityEditProfileBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for activity_edit_profile is invalid. Received: ", tag));
                        }
                        case 5: {
                            if ("layout/activity_interest_list_0".equals(tag)) {
                                return new ActivityInterestListBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for activity_interest_list is invalid. Received: ", tag));
                        }
                        case 6: {
                            if ("layout/activity_user_profile_0".equals(tag)) {
                                return new ActivityUserProfileBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for activity_user_profile is invalid. Received: ", tag));
                        }
                        case 7: {
                            if ("layout/activity_vip_0".equals(tag)) {
                                return new ActivityVipBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for activity_vip is invalid. Received: ", tag));
                        }
                        case 8: {
                            if ("layout/activity_visitor_list_0".equals(tag)) {
                                return new ActivityVisitorListBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for activity_visitor_list is invalid. Received: ", tag));
                        }
                        case 9: {
                            if ("layout/fragment_calllog_list_0".equals(tag)) {
                                return new FragmentCalllogListBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for fragment_calllog_list is invalid. Received: ", tag));
                        }
                        // Trace for fragment_dynamic_list: layoutIdToIndex gives 10, (10 - 1) / 50
                        // is 0, block 0 is chosen, and this case builds the binding when the tag
                        // is layout/fragment_dynamic_list_0.
                        case 10: {
                            if ("layout/fragment_dynamic_list_0".equals(tag)) {
                                return new FragmentDynamicListBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for fragment_dynamic_list is invalid. Received: ", tag));
                        }
                        case 11: {
                            if ("layout/fragment_fate2_0".equals(tag)) {
                                return new FragmentFate2BindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for fragment_fate2 is invalid. Received: ", tag));
                        }
                        case 12: {
                            if ("layout/fragment_free_call_dialog_0".equals(tag)) {
                                return new FragmentFreeCallDialogBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for fragment_free_call_dialog is invalid. Received: ", tag));
                        }
                        case 13: {
                            if ("layout/fragment_friend_list_0".equals(tag)) {
                                return new FragmentFriendListBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for fragment_friend_list is invalid. Received: ", tag));
                        }
                        case 14: {
                            if ("layout/fragment_greeting_dialog_0".equals(tag)) {
                                return new FragmentGreetingDialogBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for fragment_greeting_dialog is invalid. Received: ", tag));
                        }
                        case 15: {
                            if ("layout/fragment_intimacy_list_0".equals(tag)) {
                                return new FragmentIntimacyListBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for fragment_intimacy_list is invalid. Received: ", tag));
                        }
                        case 16: {
                            if ("layout/fragment_recharge_0".equals(tag)) {
                                return new FragmentRechargeBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for fragment_recharge is invalid. Received: ", tag));
                        }
                        // Index 17 keeps the layout name exactly as spelled in the resource, and
                        // the tag literal has to match that spelling character for character.
                        case 17: {
                            if ("layout/fragment_selecte_payment_method_dialog_0".equals(tag)) {
                                return new FragmentSelectePaymentMethodDialogBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for fragment_selecte_payment_method_dialog is invalid. Received: ", tag));
                        }
                        case 18: {
                            if ("layout/fragment_svga_0".equals(tag)) {
                                return new FragmentSvgaBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for fragment_svga is invalid. Received: ", tag));
                        }
                        case 19: {
                            if ("layout/fragment_unifriend_list_0".equals(tag)) {
                                return new FragmentUnifriendListBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for fragment_unifriend_list is invalid. Received: ", tag));
                        }
                        case 20: {
                            if ("layout/fragment_video_detail_0".equals(tag)) {
                                return new FragmentVideoDetailBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for fragment_video_detail is invalid. Received: ", tag));
                        }
                        // Indices 21 to 25 are the inc_ layouts. They go through the same tag
                        // check, so each needs its own tagged root view.
                        case 21: {
                            if ("layout/inc_auth_status_0".equals(tag)) {
                                return new IncAuthStatusBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for inc_auth_status is invalid. Received: ", tag));
                        }
                        case 22: {
                            if ("layout/inc_title_bar_0".equals(tag)) {
                                return new IncTitleBarBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for inc_title_bar is invalid. Received: ", tag));
                        }
                        case 23: {
                            if ("layout/inc_upload_images_0".equals(tag)) {
                                return new IncUploadImagesBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for inc_upload_images is invalid. Received: ", tag));
                        }
                        case 24: {
                            if ("layout/inc_user_detail_header_0".equals(tag)) {
                                return new IncUserDetailHeaderBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for inc_user_detail_header is invalid. Received: ", tag));
                        }
                        case 25: {
                            if ("layout/inc_user_profile_0".equals(tag)) {
                                return new IncUserProfileBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for inc_user_profile is invalid. Received: ", tag));
                        }
                        // Index 26 starts the item_ layouts, which run up to index 48 in
                        // alphabetical order.
                        case 26: {
                            if ("layout/item_add_image_0".equals(tag)) {
                                return new ItemAddImageBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for item_add_image is invalid. Received: ", tag));
                        }
                        case 27: {
                            if ("layout/item_banner_image_0".equals(tag)) {
                                return new ItemBannerImageBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for item_banner_image is invalid. Received: ", tag));
                        }
                        case 28: {
                            if ("layout/item_calllog_0".equals(tag)) {
                                return new ItemCalllogBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for item_calllog is invalid. Received: ", tag));
                        }
                        case 29: {
                            if ("layout/item_dynamic_0".equals(tag)) {
                                return new ItemDynamicBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for item_dynamic is invalid. Received: ", tag));
                        }
                        case 30: {
                            if ("layout/item_dynamic_image_0".equals(tag)) {
                                return new ItemDynamicImageBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for item_dynamic_image is invalid. Received: ", tag));
                        }
                        case 31: {
                            if ("layout/item_fate_0".equals(tag)) {
                                return new ItemFateBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for item_fate is invalid. Received: ", tag));
                        }
                        case 32: {
                            if ("layout/item_friend_0".equals(tag)) {
                                return new ItemFriendBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for item_friend is invalid. Received: ", tag));
                        }
                        case 33: {
                            if ("layout/item_greeting_0".equals(tag)) {
                                return new ItemGreetingBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for item_greeting is invalid. Received: ", tag));
                        }
                        case 34: {
                            if ("layout/item_hobby_0".equals(tag)) {
                                return new ItemHobbyBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for item_hobby is invalid. Received: ", tag));
                        }
                        // item_hobby2 sorts after item_hobby, which is why it holds index 35 and
                        // item_hobby holds index 34.
                        case 35: {
                            if ("layout/item_hobby2_0".equals(tag)) {
                                return new ItemHobby2BindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for item_hobby2 is invalid. Received: ", tag));
                        }
                        case 36: {
                            if ("layout/item_home_banner_0".equals(tag)) {
                                return new ItemHomeBannerBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for item_home_banner is invalid. Received: ", tag));
                        }
                        case 37: {
                            if ("layout/item_home_fate_0".equals(tag)) {
                                return new ItemHomeFateBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for item_home_fate is invalid. Received: ", tag));
                        }
                        case 38: {
                            if ("layout/item_image_0".equals(tag)) {
                                return new ItemImageBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for item_image is invalid. Received: ", tag));
                        }
                        case 39: {
                            if ("layout/item_interest_0".equals(tag)) {
                                return new ItemInterestBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for item_interest is invalid. Received: ", tag));
                        }
                        case 40: {
                            if ("layout/item_intimacy_0".equals(tag)) {
                                return new ItemIntimacyBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for item_intimacy is invalid. Received: ", tag));
                        }
                        case 41: {
                            if ("layout/item_list_footer_0".equals(tag)) {
                                return new ItemListFooterBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for item_list_footer is invalid. Received: ", tag));
                        }
                        case 42: {
                            if ("layout/item_list_footer_main_0".equals(tag)) {
                                return new ItemListFooterMainBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for item_list_footer_main is invalid. Received: ", tag));
                        }
                        case 43: {
                            if ("layout/item_nearby_0".equals(tag)) {
                                return new ItemNearbyBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for item_nearby is invalid. Received: ", tag));
                        }
                        // Index 44 is the layout whose id came from the other package's R class.
                        // The binding class constructed here still comes from this module's
                        // databinding package.
                        case 44: {
                            if ("layout/item_photo_0".equals(tag)) {
                                return new ItemPhotoBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for item_photo is invalid. Received: ", tag));
                        }
                        case 45: {
                            if ("layout/item_square_0".equals(tag)) {
                                return new ItemSquareBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for item_square is invalid. Received: ", tag));
                        }
                        case 46: {
                            if ("layout/item_unifriend_0".equals(tag)) {
                                return new ItemUnifriendBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for item_unifriend is invalid. Received: ", tag));
                        }
                        case 47: {
                            if ("layout/item_vip_0".equals(tag)) {
                                return new ItemVipBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for item_vip is invalid. Received: ", tag));
                        }
                        case 48: {
                            if ("layout/item_visitor_list_0".equals(tag)) {
                                return new ItemVisitorListBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for item_visitor_list is invalid. Received: ", tag));
                        }
                        case 49: {
                            if ("layout/layout_fate_item_0".equals(tag)) {
                                return new LayoutFateItemBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for layout_fate_item is invalid. Received: ", tag));
                        }
                        // Index 50 is the last one in block 0, because (50 - 1) / 50 = 0. If this
                        // case were moved into the second block, index 50 would find no matching
                        // case.
                        case 50: {
                            if ("layout/media_controller_0".equals(tag)) {
                                return new MediaControllerBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for media_controller is invalid. Received: ", tag));
                        }
                    }
                    // This is reached only if an index from 1 to 50 matched no inner case. Since
                    // all fifty are listed, it is not reached with the current tables, and the
                    // method would then fall to the final return null.
                    break;
                }
                // Block 1 covers indices 51 to 100, and only 51 to 67 are in use. An index of 101
                // or more would select a block with no case and end with return null.
                case 1: {
                    // As in block 0, the labels here are full indices, so a new layout added after
                    // index 67 must get its case in this block until index 100.
                    switch(localizedLayoutId) {
                        // Index 51 is the first that reaches block 1, because (51 - 1) / 50 = 1.
                        case 51: {
                            if ("layout/user_profile_audio_player_0".equals(tag)) {
                                return new UserProfileAudioPlayerBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for user_profile_audio_player is invalid. Received: ", tag));
                        }
                        case 52: {
                            if ("layout/yemi_activity_about_0".equals(tag)) {
                                return new YemiActivityAboutBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for yemi_activity_about is invalid. Received: ", tag));
                        }
                        case 53: {
                            if ("layout/yemi_activity_feedback_0".equals(tag)) {
                                return new YemiActivityFeedbackBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for yemi_activity_feedback is invalid. Received: ", tag));
                        }
                        case 54: {
                            if ("layout/yemi_activity_hobby_0".equals(tag)) {
                                return new YemiActivityHobbyBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for yemi_activity_hobby is invalid. Received: ", tag));
                        }
                        // Trace for yemi_activity_login: the index is 55, (55 - 1) / 50 = 1, block
                        // 1 is chosen, and this case matches.
                        case 55: {
                            if ("layout/yemi_activity_login_0".equals(tag)) {
                                return new YemiActivityLoginBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for yemi_activity_login is invalid. Received: ", tag));
                        }
                        case 56: {
                            if ("layout/yemi_activity_my_black_list_0".equals(tag)) {
                                return new YemiActivityMyBlackListBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for yemi_activity_my_black_list is invalid. Received: ", tag));
                        }
                        case 57: {
                            if ("layout/yemi_activity_my_follow_list_0".equals(tag)) {
                                return new YemiActivityMyFollowListBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for yemi_activity_my_follow_list is invalid. Received: ", tag));
                        }
                        case 58: {
                            if ("layout/yemi_activity_report_0".equals(tag)) {
                                return new YemiActivityReportBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for yemi_activity_report is invalid. Received: ", tag));
                        }
                        case 59: {
                            if ("layout/yemi_activity_settings_0".equals(tag)) {
                                return new YemiActivitySettingsBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for yemi_activity_settings is invalid. Received: ", tag));
                        }
                        case 60: {
                            if ("layout/yemi_fragment_fate_0".equals(tag)) {
                                return new YemiFragmentFateBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for yemi_fragment_fate is invalid. Received: ", tag));
                        }
                        case 61: {
                            if ("layout/yemi_fragment_me_0".equals(tag)) {
                                return new YemiFragmentMeBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for yemi_fragment_me is invalid. Received: ", tag));
                        }
                        case 62: {
                            if ("layout/yemi_fragment_me_settings_0".equals(tag)) {
                                return new YemiFragmentMeSettingsBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for yemi_fragment_me_settings is invalid. Received: ", tag));
                        }
                        case 63: {
                            if ("layout/yemi_fragment_square_0".equals(tag)) {
                                return new YemiFragmentSquareBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for yemi_fragment_square is invalid. Received: ", tag));
                        }
                        case 64: {
                            if ("layout/yemi_item_black_list_0".equals(tag)) {
                                return new YemiItemBlackListBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for yemi_item_black_list is invalid. Received: ", tag));
                        }
                        case 65: {
                            if ("layout/yemi_item_follow_list_0".equals(tag)) {
                                return new YemiItemFollowListBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for yemi_item_follow_list is invalid. Received: ", tag));
                        }
                        case 66: {
                            if ("layout/yemi_item_list_footer_blacklist_0".equals(tag)) {
                                return new YemiItemListFooterBlacklistBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for yemi_item_list_footer_blacklist is invalid. Received: ", tag));
                        }
                        // Index 67 is the largest stored in layoutIdToIndex, so it is the last
                        // case. (67 - 1) / 50 = 1 keeps it in this block.
                        case 67: {
                            if ("layout/yemi_item_list_footer_follow_0".equals(tag)) {
                                return new YemiItemListFooterFollowBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for yemi_item_list_footer_follow is invalid. Received: ", tag));
                        }
                    }
                    // Reached only if an index from 51 to 100 has no case, which here means 68 to
                    // 100. None of those are stored, so for now this is not reached.
                    break;
                }
            }
        }
        // Reached when the layout id is not listed here, or when the index falls outside every
        // case. A null result leaves it to the caller to ask other mappers, such as those from
        // collectDependencies.
        return null;
    }

    /**
     * Overload for a layout whose binding is built from an array of root views. Every path that
     * does not throw returns null, so this mapper never constructs a binding from an array.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup, which also keeps the views[0]
        // access below within bounds.
        if (views == null || views.length == 0) {
            return null;
        }
        // The same rule as the single-view overload applies here: a missing layout id reads as 0
        // and skips the tag check.
        int localizedLayoutId = layoutIdToIndex.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only the first view's tag is read. Any other views in the array are not examined.
            Object tag = views[0].getTag();
            // A listed layout whose first view has no tag throws, the same failure as in the
            // single-view overload.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Reached for known layouts with a tag and for unknown layouts alike, so the result is the
        // same null either way.
        return null;
    }

    /**
     * Turns a root view's tag back into a layout resource id. For example, layout/item_vip_0
     * returns the id of item_vip, while layout/item_vip_1 or any other unlisted string returns 0.
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0 without touching the map, and therefore without triggering the
        // nested holder's initialization.
        if (tag == null) {
            return 0;
        }
        // The first call to reach this line initializes TagToLayoutId, which runs its 67 puts
        // once. Later calls only do the lookup.
        Integer tmpVal = TagToLayoutId.tagToLayoutId.get(tag);
        // The null check must come before unboxing. Auto-unboxing a missing entry would throw a
        // NullPointerException instead of returning 0.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Returns the property name for a bindable-property id. SparseArray.get gives null for any id
     * outside 0 to 6, such as 7 or a negative value.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return InnerBrLookup.sKeys.get(localId);
    }

    /**
     * A nested holder, like TagToLayoutId, so its table is built only when convertBrIdToString
     * first reads it.
     */
    public static class InnerBrLookup {
        /**
         * The capacity of 7 equals the seven puts below, indices 0 to 6, so the array does not
         * grow.
         */
        public static final SparseArray<String> sKeys = new SparseArray<String>(7);
        static {
            // Id 0 is named _all, and it is the only name here that does not look like a plain
            // property name.
            sKeys.put(0, "_all");
            // Ids 1 to 6 are the property names in alphabetical order, from binds through vm. A
            // new name inserted into that order would shift the ids of the names after it.
            sKeys.put(1, "binds");
            sKeys.put(2, "hobby");
            sKeys.put(3, "personAuthed");
            sKeys.put(4, "realNameAuthed");
            sKeys.put(5, "title");
            // vm holds id 6, the highest id. Any id above 6 finds no entry and returns null from
            // convertBrIdToString.
            sKeys.put(6, "vm");
        }
    }
}
