/*
 * Shows a login form that switches between email-plus-password entry and identifier-only entry
 * when btnChooseLogin is tapped. The mutable ShowLoginCode field records which mode is showing.
 * Each tap flips that field and swaps the password field's visibility, the user field's hint and
 * the toggle label.
 */
package com.zalvevel.movecoordinator.gogistix_id

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalvevel.movecoordinator.R

class LoginGogistixId : AppCompatActivity() {

    var ShowLoginCode = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_login_gogistix_id)

        val edtLoginUser = findViewById<EditText>(R.id.edtLoginUser)
        val edtLoginPassword = findViewById<EditText>(R.id.edtLoginPassword)
        val btnLogin = findViewById<Button>(R.id.btn_login)
        val txtLogInWithCode = findViewById<TextView>(R.id.txtLogInWithCode)
        val btnChooseLogin = findViewById<ConstraintLayout>(R.id.btnChooseLogin)

        btnChooseLogin.setOnClickListener {
            // True means identifier mode is showing, so this tap returns to email mode. The field
            // starts false, so the first tap switches to identifier mode, and the label always
            // names the mode the next tap will switch to.
            if (ShowLoginCode) {
                edtLoginPassword.visibility = View.VISIBLE
                ShowLoginCode = false
                edtLoginUser.hint = "Email"
                txtLogInWithCode.text = resources.getString(R.string.LogInWithCode)
            }
            else {
                edtLoginPassword.visibility = View.GONE
                ShowLoginCode = true
                edtLoginUser.hint = "GOgistix Id"
                txtLogInWithCode.text = resources.getString(R.string.LogInWithEmail)
            }
        }

    }
}
