package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;

public final class BreakStatement extends Statement {
   private static int flags;
   private static int buffer = 1;
   private static int[] table = new int[]{-1699168493, -1430900937, -575647777, 1601751609, 1390053134, -1008900965, -1751039643, -1261183101, 1213792856, 1876234223, 1267486041, -1239143431, 107439094, 1623674040, 948181622, -469495485, 1852705507, 222399590};

   @Override
   public final ValueWrapper execute(Environment chainRequest, CallContext adContext) {
      ValueWrapper response = new ValueWrapper(null);
      response.markBreak();
      int step = flags + 61;
      buffer = step % 128;
      if ((step % 2 == 0 ? 1 : 0) != 1) {
         return response;
      }
      try {
         ((BreakStatement) null).super$hashCode();
         return response;
      } catch (Throwable e) {
         throw e;
      }
   }

   @Override
   public final String toString() {
      int step = flags + 89;
      buffer = step % 128;
      return ((step % 2 == 0 ? 27 : 51) != 27
            ? decodeString(new int[]{-1088648342, -747631019, -1786250171, 1987553373}, 5 - TextUtils.indexOf("", '0'))
            : decodeString(new int[]{-1088648342, -747631019, -1786250171, 1987553373}, 2 >> TextUtils.indexOf("", '\u0001')))
            .intern();
   }

   private int super$hashCode() {
      return super.hashCode();
   }

   // Deciphers the encoded word pairs with the block cipher and keeps the first length characters.
   private static String decodeString(int[] input, int length) {
      String result;
      synchronized (BlockCipher.lock) {
         char[] block = new char[4];
         char[] output = new char[input.length << 1];
         int[] schedule = (int[]) BreakStatement.table.clone();
         BlockCipher.third = 0;
         while (BlockCipher.third < input.length) {
            block[0] = (char) (input[BlockCipher.third] >> 16);
            block[1] = (char) input[BlockCipher.third];
            block[2] = (char) (input[BlockCipher.third + 1] >> 16);
            block[3] = (char) input[BlockCipher.third + 1];
            BlockCipher.first = (block[0] << 16) + block[1];
            BlockCipher.second = (block[2] << 16) + block[3];
            BlockCipher.reverseArray(schedule);
            for (int round = 0; round < 16; round++) {
               BlockCipher.second = BlockCipher.substituteWord(BlockCipher.first ^= schedule[round]) ^ BlockCipher.second;
               int swap = BlockCipher.first;
               BlockCipher.first = BlockCipher.second;
               BlockCipher.second = swap;
            }
            int swap = BlockCipher.first;
            BlockCipher.first = BlockCipher.second;
            BlockCipher.second = swap;
            BlockCipher.second = swap ^ schedule[16];
            BlockCipher.first ^= schedule[17];
            int left = BlockCipher.first;
            int right = BlockCipher.second;
            block[0] = (char) (BlockCipher.first >>> 16);
            block[1] = (char) BlockCipher.first;
            block[2] = (char) (BlockCipher.second >>> 16);
            block[3] = (char) BlockCipher.second;
            BlockCipher.reverseArray(schedule);
            output[BlockCipher.third << 1] = block[0];
            output[(BlockCipher.third << 1) + 1] = block[1];
            output[(BlockCipher.third << 1) + 2] = block[2];
            output[(BlockCipher.third << 1) + 3] = block[3];
            BlockCipher.third += 2;
         }
         result = new String(output, 0, length);
      }
      return result;
   }
}
