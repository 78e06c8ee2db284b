/*
 * Runoob subclass whose field s holds 3, since A("", 23) matches the two-argument member function
 * A, not the constructor.
 */
package com.zentanex.social.yehi.view.activity

class A(name: String, sex: Int, age: Int) : Runoob(name, sex, age) {


    var s = A("", 23)

    fun A(a: String, b: Long): Int {
        return 3
    }

    fun add(a: String, leng: Long): Int {
        return 2
    }
}
