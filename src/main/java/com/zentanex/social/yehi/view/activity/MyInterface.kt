/*
 * Contract with an abstract text and interfaceText, plus a text1 default that prints a message.
 */
package com.zentanex.social.yehi.view.activity

interface MyInterface {
    fun text()
    //在接口中也可以允许定义变量
    var interfaceText: String
    fun text1(){
        System.out.print("测试")
    }
}
