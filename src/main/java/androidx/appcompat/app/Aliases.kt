package androidx.appcompat.app

// AppCompatActivity, under the short name some callers use.
typealias c_2 = AppCompatActivity
