package com.dalberix.dxw.behavior;

import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.BaseFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Keeps, for every open activity, the stack of its fragments in the order they were last shown.
 * The top of a stack is the page the user sees; the entry below it is where the user came from.
 */
public class Behavior {
    /**
     * activity -> its shown fragments, the most recently shown last. An activity is added when it
     * is created and removed when it is destroyed.
     */
    public static final Map<BaseActivity, List<BaseFragment>> activityFragmentMap = new HashMap<>();

    /**
     * Activities that are no page of their own: they report no page view and are never named as
     * the page a user came from.
     */
    private static final Set<String> EXPECT_ACTIVITIES = new HashSet<>(Arrays.asList(
            "WelcomeActivity"
    ));

    /**
     * True from application start until the first activity has asked whether to report its page
     * view. That first view has already been reported as the return from background.
     */
    private static boolean firstLaunch4PV = false;

    public static void setFirstLaunch4PV(boolean firstLaunch) {
        firstLaunch4PV = firstLaunch;
    }

    /**
     * Starts a new, empty fragment stack for the activity, replacing any earlier one.
     */
    public static void addItem(BaseActivity activity, ArrayList<BaseFragment> fragments) {
        if (activity == null) {
            return;
        }
        activityFragmentMap.put(activity, fragments == null ? new ArrayList<BaseFragment>() : fragments);
    }

    /**
     * Puts the fragment on top of its activity's stack, moving it there if it is already in it.
     */
    public static void addItem(BaseActivity activity, BaseFragment fragment) {
        if (activity == null || fragment == null) {
            return;
        }
        List<BaseFragment> fragments = activityFragmentMap.get(activity);
        if (fragments == null) {
            fragments = new ArrayList<>();
            activityFragmentMap.put(activity, fragments);
        }
        fragments.remove(fragment);
        fragments.add(fragment);
    }

    public static void removeItem(BaseActivity activity) {
        if (activity == null) {
            return;
        }
        activityFragmentMap.remove(activity);
    }

    public static void removeItem(BaseActivity activity, BaseFragment fragment) {
        if (activity == null) {
            return;
        }
        List<BaseFragment> fragments = activityFragmentMap.get(activity);
        if (fragments != null) {
            fragments.remove(fragment);
        }
    }

    /**
     * The fragment on top of the activity's stack, or null when the activity is unknown or has
     * shown no fragment.
     */
    public static BaseFragment getTopFragment(BaseActivity activity) {
        if (activity == null) {
            return null;
        }
        List<BaseFragment> fragments = activityFragmentMap.get(activity);
        if (fragments == null || fragments.isEmpty()) {
            return null;
        }
        return fragments.get(fragments.size() - 1);
    }

    /**
     * The fragment shown before the given one in the same activity, or null when the given one is
     * the first (the activity itself is then the referrer) or not in the stack.
     */
    public static BehaviorInterface getReferFragment(BaseActivity activity, BaseFragment fragment) {
        if (activity == null) {
            return null;
        }
        List<BaseFragment> fragments = activityFragmentMap.get(activity);
        if (fragments == null) {
            return null;
        }
        int index = fragments.indexOf(fragment);
        if (index > 0) {
            return fragments.get(index - 1);
        }
        return null;
    }

    /**
     * Whether the activity reports its own page view. The first activity after start does not:
     * its view was already reported when the application came to the foreground.
     */
    public static boolean isActivityNeedReportPV(BaseActivity activity) {
        if (activity == null || !activity.needPV()) {
            return false;
        }
        if (firstLaunch4PV) {
            firstLaunch4PV = false;
            return false;
        }
        return true;
    }

    public static boolean isExpectActivity(BaseActivity activity) {
        return activity != null && EXPECT_ACTIVITIES.contains(activity.getClass().getSimpleName());
    }

    /**
     * pvUrl is an activity's page url, which is its simple class name followed by a space.
     */
    public static boolean isExpectActivity(String pvUrl) {
        return pvUrl != null && EXPECT_ACTIVITIES.contains(pvUrl.trim());
    }
}
