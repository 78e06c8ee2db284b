/*
 * Activity that shows the main layout on create and sets a to 4 on resume, alongside fields and
 * methods that hold, take or return functions. The lambdas test1, test2, test3 and x each add two
 * Ints.
 */
package com.zentanex.social.yehi.view.activity

import android.os.Bundle
import android.os.PersistableBundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.zentanex.social.yehi.R

class KtMainActivity : AppCompatActivity() {
    var a = 1
    var lab1 = { -> Unit }
    var lab = fun(name: String, age: String): String { return "" }
    var lab2 = fun(name: String, age: String) {}
    val test1 = fun(a: Int, b: Int): Int {
        return a + b
    }
    // 返回值类型仅仅是函数类型中的一部分，该值既可以是函数类型隐含的部分，也可以显示的作为结尾
    // lambda 表达式的一部分
    val test2: (Int, Int) -> Int = { a: Int, b: Int -> a + b }
    val test3: (Int, Int) -> Int = { a: Int, b: Int -> a + b }
    var x = { a: Int, b: Int -> a + b }
    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onCreate(savedInstanceState, persistentState)
        setContentView(R.layout.activity_main)
        findViewById<FrameLayout>(R.id.main_tab_content).setOnClickListener {
            // it代表当前持有监听器的对象
        }
    }

    override fun onResume() {
        super.onResume()
        a = 4
    }

    /**
     * b gets the fixed arguments 3 and 5, so test(1, test1) gives 1 + 8 = 9.
     */
    fun test(a: Int, b: ((Int, Int) -> Int)): Int {
        return a + b(3, 5)
    }

    // 函数类型
    // (String,Int) -> Int 一个参数类型是String ,另一个参数类型是Int,返回值类型是int的函数
    //()-> Unit 函数没有参数，且返回值为 Unit
    fun test(b: Int): () -> Int {
        // count is captured by the returned closure and grows on each call: with b = 2, the first
        // call gives 4 + 2 = 6, the next 7.
        var count: Int = 3
        // lambda 表达式的返回值
        return { count++; count + b }
    }

    //命名的函数、匿名函数、以及局部函数都可以作为值赋给一个变量
    fun test_2(a: Int, lab3: ((String, String) -> String) = { name, age -> "" }) {}
}
