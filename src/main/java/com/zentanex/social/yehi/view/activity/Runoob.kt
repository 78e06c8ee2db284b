/*
 * Open base class whose secondary constructor delegates to the primary one and then prints name;
 * subclasses may override x and text.
 */
package com.zentanex.social.yehi.view.activity

//如果一个类既有主构造函数，也有次构造函数，所有的次构造函数都需要委托给主构造函数(直接或间接)
//非open类的方法是无法被override
//主构造函数不能包含任何代码
open class Runoob(name: String) {
    constructor(name: String, sex: Int, age: Int) : this(name) {
        System.out.print(name)
    }

    var city: String = ""
    open  var x = 1

    open fun text(){
        System.out.print("SB")
    }
}
