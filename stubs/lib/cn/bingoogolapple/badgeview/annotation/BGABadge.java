// Stand-in for BGABadgeView (cn.bingoogolapple.badgeview.annotation.BGABadge), which Maven Central
// does not serve. The library's processor would generate BGABadge<View> classes from it; here the
// one class the app uses, BGABadgeImageView, is written by hand, so the annotation only marks.
package cn.bingoogolapple.badgeview.annotation;

import android.view.View;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 列出需要带徽章的 View 类。
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface BGABadge {
    Class<? extends View>[] value();
}
