/*
 * AspectJ aspect that appends a "Debug" row to the mineGroup ConstraintLayout each time
 * MineFragment.onViewCreated finishes; tapping the row starts DebugActivity. The static block
 * creates the singleton when the class loads and keeps any failure in initError. getInstance
 * rethrows that failure inside NoAspectBoundException, and hasInstance reports whether creation
 * worked.
 */
package com.xiaomi.fitness.debug;

import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import org.aspectj.lang.annotation.After;
import org.aspectj.lang.annotation.Aspect;

import com.xiaomi.fitness.debug.function.DebugActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;

@Aspect
public class EntranceAspect {
    public static EntranceAspect instance;


    public static void createInstance() {
        instance = new EntranceAspect();
    }

    public static EntranceAspect getInstance() {
        if (instance == null) {
            throw new NoAspectBoundException("com.xiaomi.fitness.debug.EntranceAspect", initError);
        }
        return instance;
    }

    public static boolean hasInstance() {
        return instance != null;
    }

    public static Throwable initError;

    static {
        try {
            createInstance();
        } catch (Throwable e) {
            initError = e;
        }
    }

    /**
     * 在MineFragment的onViewCreated方法中在ConstraintLayout中添加debug入口，跳转到DebugActivity
     */
    @After("execution(* com.mi.earphone.mine.MineFragment.onViewCreated(..))")
    public void addDebugEntry(JoinPoint joinPoint) throws Throwable {
        // args[0] is cast as the fragment's root View, the first parameter of onViewCreated.
        Object[] args = joinPoint.getArgs();
        //取出所有参数
        View view = (View) args[0];
        ConstraintLayout group = view.findViewById(R.id.mineGroup);
        Context context = group.getContext();

        TextView debugEntryView = new TextView(context);
        // Full width and text height; the vertical position is set through topToBottom below.
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        debugEntryView.setLayoutParams(layoutParams);
        debugEntryView.setText("Debug");
        debugEntryView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        debugEntryView.setTextColor(context.getResources().getColor(R.color.text_color));
        // getDimension returns pixels as a float; the cast truncates any fraction.
        int topAndBottomMargin = (int) context.getResources().getDimension(R.dimen.dimen_margin_13dp);
        int leftMargin = (int) context.getResources().getDimension(R.dimen.dimen_margin_30dp);
        // Left padding indents the text; top and bottom share one value and right is 0.
        debugEntryView.setPadding(leftMargin, topAndBottomMargin, 0, topAndBottomMargin);

        debugEntryView.setOnClickListener(v -> openDebugActivity(context, v));

        // Read before addView, so lastView is the previous last child, not the new row. The params
        // object is already attached to the view, so setting topToBottom just before addView still
        // applies.
        View lastView = group.getChildAt(group.getChildCount() - 1);
        layoutParams.topToBottom = lastView.getId();
        group.addView(debugEntryView);
    }

    /**
     * Uses the layout's context, so the activity is started from whatever context the view belongs
     * to.
     */
    public static void openDebugActivity(Context context, View v) {
        Intent intent = new Intent(context, DebugActivity.class);
        context.startActivity(intent);
    }
}
