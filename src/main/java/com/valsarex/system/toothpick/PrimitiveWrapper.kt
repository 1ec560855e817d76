package com.valsarex.system.toothpick

/*
* Обертка для примитивных типов для возможности их инжектить в конструкторы
 */
data class PrimitiveWrapper<T>(val value : T)
