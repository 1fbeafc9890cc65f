package com.xiaomi.aimiwear_ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.constraintlayout.compose.ConstraintLayout
import com.xiaomi.aimiwear_ui.R
import com.xiaomi.aimiwear_ui.common.debounceClickable
import com.xiaomi.aimiwear_ui.theme.color18191A
import com.xiaomi.aimiwear_ui.theme.colorPageBg
import com.xiaomi.aimiwear_ui.theme.dp_10
import com.xiaomi.aimiwear_ui.theme.dp_20
import com.xiaomi.aimiwear_ui.theme.dp_22
import com.xiaomi.aimiwear_ui.theme.dp_28

/**
 * 通用便捷标题和描述
 */
/**
 * 标题和内容描述
 */
@Composable
fun TitleDes(
    modifier: Modifier=Modifier,
    title:String?=null,
    des:String?=null){
    Column(
        modifier=modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ){
        // Both texts share the same 28 dp side insets; only the title adds bottom spacing.
        val desModifier = Modifier.padding(start = dp_28, end = dp_28)
        val titleModifier = Modifier.padding(start = dp_28, end = dp_28, bottom = dp_20)
        // With no title, a 10 dp spacer holds the top gap; a given title brings its own 20 dp
        // bottom padding instead.
        if(title==null){
            Spacer(modifier = Modifier.height(dp_10))
        }else{
            TitleTextSp16W500(text = title, modifier = titleModifier)
        }
        // A null des draws nothing, so a title-only block ends at the title's bottom padding.
        if(des!=null){
            TitleTextSp14W400(text = des, modifier = desModifier)
        }
    }
}
/**
 * Row with a title on the left and a radio icon on the right; clicks are debounced and ignored
 * when disabled.
 */
@Composable
fun TitleSelect(modifier: Modifier= Modifier,
                title:String="",
                selected: Boolean = false,
                enabled:Boolean=true,
                rounded:Boolean=false,
                clickAction: (() -> Unit)? = null){
    // Selection changes both the row background and the radio icon, so the two must stay in step.
    val bgColor = if(selected) color18191A else colorPageBg
    val selectedImage = if(selected) R.drawable.ic_radio_selected else R.drawable.ic_radio_default
    // Background is applied before constrainStyle, so any shape or padding it adds follows the
    // colour already laid down.
    ConstraintLayout(
        modifier = modifier
            .background(bgColor)
            .constrainStyle(rounded, enabled, null)
            .debounceClickable(enabled = enabled, click = clickAction)
    ) {
        val (refText,refImage)=createRefs()
        // Margins depend on rounded, keeping text and icon inset to match the rounded style.
        val (startMargin,endMargin) = marginPair(rounded, false)
        TitleTextSp15(
            text = title, modifier = Modifier
                .constrainAs(refText) {
                    start.linkTo(parent.start, startMargin)
                    centerVerticallyTo(parent)
                })
        Image(painter = painterResource(selectedImage), contentDescription ="selectedImage",
            modifier = Modifier.size(dp_22).constrainAs(refImage){
                end.linkTo(parent.end, endMargin)
                centerVerticallyTo(parent)
            })
    }
}
