/*
 * Empty class whose BindingBuildInfo annotation marks this module for data binding.
 */
package com.mi.earphone;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingInfo {
}
