/*
 * Records an analytics event for each call to a method annotated with ClickStatiscs, then lets the
 * method run. The advice takes the first View argument and derives a pinyin label from its text or
 * from a TextView child. It fills an EventParam with app, device, time, version and phone fields,
 * and appends it to Constans.list when the view has an id. The label is kept in the aspect's text
 * field, which is reset at the start of each call.
 */
package com.zenratix.utils.statistics;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.hutool.core.util.PinyinUtil;

import com.zenratix.app.MyApplication;
import com.zenratix.bean.EventParam;
import com.zenratix.utils.Constans;
import com.zenratix.utils.OtherUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class ClickStatiscsAspect {
    private String text = "";

    @Pointcut("execution(@com.zenratix.utils.statistics.ClickStatiscs * *(..))")
    public void methodAnnotated() {
    }

    @Around("methodAnnotated()")
    public void aroundJoinPoint(final ProceedingJoinPoint joinPoint) throws Throwable {
        Object[] args = joinPoint.getArgs();
        // text is a field shared by every advised call, so it is cleared here to keep the previous
        // click's label from carrying over.
        text = "";
        View view = null;
        for (Object arg : args) {
            if (arg instanceof View) {
                view = (View) arg;
                break;
            }
        }
        if (view instanceof TextView) {
            text = PinyinUtil.getPinYin(((TextView) view).getText() + "");
        }

        // For layouts the loop keeps overwriting text, so the last TextView child wins; for
        // example, children "A" then "B" give the pinyin of "B". If no child is a TextView, text
        // stays "".
        if (view instanceof RelativeLayout) {
            RelativeLayout relativeLayout = (RelativeLayout) view;
            int count = relativeLayout.getChildCount();
            for (int i = 0; i < count; i++) {
                View child = relativeLayout.getChildAt(i);
                if (child instanceof TextView) {
                    text = PinyinUtil.getPinYin(((TextView) child).getText() + "");
                }
            }
        }

        if (view instanceof LinearLayout) {
            LinearLayout linearLayout = (LinearLayout) view;
            int count = linearLayout.getChildCount();
            for (int i = 0; i < count; i++) {
                View child = linearLayout.getChildAt(i);
                if (child instanceof TextView) {
                    text = PinyinUtil.getPinYin(((TextView) child).getText() + "");
                }
            }
        }

        if (view instanceof Button) {
            text = PinyinUtil.getPinYin(((Button) view).getText() + "");
        }

        EventParam eventParam = new EventParam();
        eventParam.setAppName("com.zenratix.kankando");
        // Colons are stripped from the device id, so "ab:cd" becomes "abcd".
        eventParam.setDeviceId(OtherUtils.getOaid().replace(":", ""));
        // The event time uses the default time zone with second precision.
        eventParam.setEventTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis())));
        eventParam.setFromModel("1");
        if (Constans.user != null) {
            eventParam.setUnTel(Constans.user.getTelphone());
        } else {
            eventParam.setUnTel("");
        }
        eventParam.setVersion(OtherUtils.getVersionCode(MyApplication.context) + "");

        // No View argument, or a view without an id, means there is no resource entry name to look
        // up, so the click runs unrecorded.
        if (view == null) {
            joinPoint.proceed();
            return;
        }

        if (view.getId() == View.NO_ID) {
            joinPoint.proceed();
            return;
        }

        // When getInstansofValue accepts the entry name, the event name is that name alone;
        // otherwise the label follows after a comma, so entry "btn_ok" with label "xyz" gives
        // "btn_ok,xyz".
        if (OtherUtils.getInstansofValue(MyApplication.context.getResources().getResourceEntryName(view.getId()))) {
            eventParam.setEventName(MyApplication.context.getResources().getResourceEntryName(view.getId()));
        } else {
            eventParam.setEventName(MyApplication.context.getResources().getResourceEntryName(view.getId()) + "," + text);
        }

        // The event is listed before proceed, so it stays recorded even if the handler throws.
        Constans.list.add(eventParam);

        joinPoint.proceed();
    }
}
