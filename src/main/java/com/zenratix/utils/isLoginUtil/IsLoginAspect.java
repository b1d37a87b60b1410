/*
 * Guards each method annotated with IsLogin. The around advice lets the method run only when one
 * of its arguments is a View and IsLoginUtil reports a logged-in user. Otherwise it opens
 * LoginActivity in place of the method.
 */
package com.zenratix.utils.isLoginUtil;

import android.content.Intent;
import android.view.View;

import com.zenratix.activity.LoginActivity;
import com.zenratix.app.MyApplication;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class IsLoginAspect {

    @Pointcut("execution(@com.zenratix.utils.isLoginUtil.IsLogin * *(..))")
    public void methodAnnotated() {
    }

    @Around("methodAnnotated()")
    public void aroundJoinPoint(ProceedingJoinPoint joinPoint) throws Throwable {
        Object[] args = joinPoint.getArgs();
        View view = null;
        for (Object arg : args) {
            if (arg instanceof View) {
                view = (View) arg;
                break;
            }
        }
        // With no View argument the advice returns without proceeding, so the annotated method is
        // skipped entirely rather than run without the check.
        if (view == null) {
            return;
        }
        //判断是否登录
        boolean isLoginFlag = IsLoginUtil.isLogin();
        if (isLoginFlag) { //已登录，执行原来的方法
            joinPoint.proceed();
        } else { //未登录，跳到登录界面
            Intent intent = new Intent(MyApplication.context, LoginActivity.class);
            // MyApplication.context is not an Activity, and starting an activity from a
            // non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            MyApplication.context.startActivity(intent);
        }
    }
}
