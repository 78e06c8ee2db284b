/*
 * Runoob subclass implementing MyInterface; text prints Runoob's output and then its own, and
 * text1 runs the interface's default body.
 */
package com.zentanex.social.yehi.view.activity

class TestActivity(name: String, sex: Int, age: Int) : Runoob(name, sex, age), MyInterface {
    override var interfaceText: String
        get() = TODO("not implemented")
        set(value) {}

    override var x: Int
        get() = super.x
        set(value) {}

    override fun text() {
        super.text()
        // x reads Runoob's value through super.x, 1 by default, so "221" is printed.
        if (x == 0 || x == 1) {
            print("221")
        }
    }

    override fun text1() {
        super<MyInterface>.text1()
    }

    fun addMessage(s: Int): Int {
        return 1
    }

}
