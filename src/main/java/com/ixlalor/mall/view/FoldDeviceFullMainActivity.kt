package com.ixlalor.mall.view

/** The main screen on fold devices, where it takes the whole unfolded display. */
class FoldDeviceFullMainActivity : MainActivity()
