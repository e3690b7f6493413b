/*
 * One class serves several roles picked by the kind number given at construction. It acts as a
 * shape whose outline depends only on the size, creates Java Cryptography Architecture engines,
 * and reads an installed package's signing certificates. Its toString names the class for kind 23.
 */
package ui.core

import H0.c_2
import H0.k_2
import Y.D_2
import Y.v_2
import Y.z_2
import android.content.pm.PackageManager
import java.security.KeyFactory
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.security.Signature
import javax.crypto.Cipher
import javax.crypto.KeyAgreement
import javax.crypto.Mac
import javax.crypto.NoSuchPaddingException

/**
 * Shared implementation whose role is chosen by [kind]: kinds 11 to 17 create JCA engines,
 * kind 23 is the rectangle shape.
 */
open class RectangleShape(val kind: Int) : D_2 {
    /**
     * layoutDirection and density are ignored; the result is built from size alone.
     */
    override fun a(
        size: Long,
        layoutDirection: k_2,
        density: c_2
    ): z_2 = v_2(H0.a_2.f(X.c_2.c, size))

    /**
     * Returns Any, so callers cast to the engine class. A null provider uses the platform's
     * provider search; otherwise only that provider is asked. Kinds 11 to 16 map to Cipher,
     * KeyAgreement, KeyFactory, KeyPairGenerator, Mac and MessageDigest; every other kind, 17 and
     * 23 included, yields a Signature.
     */
    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    fun getInstance(algorithm: String, provider: Provider?): Any = when (kind) {
        11 -> if (provider == null) Cipher.getInstance(algorithm) else Cipher.getInstance(algorithm, provider)
        12 -> if (provider == null) KeyAgreement.getInstance(algorithm) else KeyAgreement.getInstance(algorithm, provider)
        13 -> if (provider == null) KeyFactory.getInstance(algorithm) else KeyFactory.getInstance(algorithm, provider)
        14 -> if (provider == null) KeyPairGenerator.getInstance(algorithm) else KeyPairGenerator.getInstance(algorithm, provider)
        15 -> if (provider == null) Mac.getInstance(algorithm) else Mac.getInstance(algorithm, provider)
        16 -> if (provider == null) MessageDigest.getInstance(algorithm) else MessageDigest.getInstance(algorithm, provider)
        else -> if (provider == null) Signature.getInstance(algorithm) else Signature.getInstance(algorithm, provider)
    }

    /**
     * Throws NameNotFoundException when no package has that name; GET_SIGNATURES asks for the
     * signing certificates, and the array may be null.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun getSignatures(manager: PackageManager, packageName: String): Array<android.content.pm.Signature>? =
        manager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures

    /**
     * Other kinds fall back to Any's toString, which gives the class name and hash code.
     */
    override fun toString(): String = when (kind) {
        23 -> "RectangleShape"
        else -> super.toString()
    }
}
