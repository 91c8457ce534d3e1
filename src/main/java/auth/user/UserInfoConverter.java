package auth.user;

import android.text.TextUtils;

import com.google.android.gms.internal.firebase_auth.zzbj;
import com.google.android.gms.internal.firebase_auth.zzfh;

import auth.b0_2;
import auth.v_2;

import java.util.ArrayList;
import java.util.List;

public final class UserInfoConverter {
  /**
   * Converts the provided list of {@link zzfh} to a {@link v_2} list.
   */
  public static List<v_2> convertList(List<zzfh> factorInfos) {
    if (factorInfos == null || factorInfos.isEmpty()) {
      return zzbj.zzf();
    }
    List<v_2> multiFactorInfos = new ArrayList<>();
    for (zzfh factorInfo : factorInfos) {
      v_2 multiFactorInfo = convert(factorInfo);
      if (multiFactorInfo != null) {
        multiFactorInfos.add(multiFactorInfo);
      }
    }
    return multiFactorInfos;
  }

  /**
   * Converts the provided {@link zzfh} to a {@link v_2}.
   */
  public static v_2 convert(zzfh factorInfo) {
    if (factorInfo == null) {
      return null;
    }
    if (!TextUtils.isEmpty(factorInfo.zza())) {
      return new b0_2(factorInfo.zzb(), factorInfo.zzc(),
          factorInfo.zzd(), factorInfo.zza());
    }
    return null;
  }
}
