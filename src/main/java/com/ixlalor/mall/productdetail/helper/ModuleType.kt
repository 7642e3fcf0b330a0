package com.ixlalor.mall.productdetail.helper

/**
 * The modules of the invite-code page; each ordinal is the view type of the provider that shows it.
 */
enum class ModuleType {
    BINDING_INVITATION_CODE_MODULE,
    STEP_INVITATION_CODE_MODULE,
    OBTAIN_INVITATION_CODE_MODULE
}
