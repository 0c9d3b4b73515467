package com.CrazyJump.herza.arifin.game.bean

// The response bean that Gson fills.
data class CrazyBaseData(var code: Int = 0, var msg: String? = null, var data: Any? = null)
