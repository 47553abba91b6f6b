package com.zalvevel.movecoordinator.crew.k_signature

/**
 * File-private keys, so same-named constants elsewhere in this package don't clash.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
