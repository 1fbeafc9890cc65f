/*
 * Defines a composable slot that draws the back drawable as a 26dp image. Its content description
 * is the fixed English word "back", not a string resource.
 */
package com.xiaomi.aimiwear_ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.xiaomi.aimiwear_ui.R

   val backIconLambda = @Composable {
        Image(
            painter = painterResource(id = R.drawable.aimiwear_ui_back),
            contentDescription = "back",
            modifier = Modifier.size(26.dp)
        )
    }
