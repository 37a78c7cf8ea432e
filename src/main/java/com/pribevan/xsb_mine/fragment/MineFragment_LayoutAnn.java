/*
 * Creates the main mine fragment's view from the mine fragment layout and sets up its title bar
 * through reflection. The two-argument constructor applies the layout to the fragment itself. The
 * three-argument constructor inflates an unattached copy that getView returns. When the looked-up
 * view's class name ends in "TitleView", both constructors clear its left icon and set a single
 * right settings icon. No title resource or text and no right texts are given.
 */
package com.pribevan.xsb_mine.fragment;

import android.view.View;
import android.view.ViewGroup;

import com.pribevan.xsb_mine.R;

import java.lang.reflect.Method;

/**
 * 自动生成 Fragment 布局。
 */
public class MineFragment_LayoutAnn {
    /**
     * Stays null unless the inflating constructor was used.
     */
    public View view;
    public MineFragment_LayoutAnn(MineFragment mineFragment){
        this(mineFragment,0);
    }
    public MineFragment_LayoutAnn(MineFragment mineFragment, int i){
        {
            int layoutId = R.layout.xsb_mine_fragment;
            // A 0 resource id would defer to the fragment's layoutId(); otherwise the fixed layout
            // is used.
            mineFragment.setContentView((layoutId!=0)?layoutId:mineFragment.layoutId());
        }
        // A view id of 0 skips the lookup, so no title bar is configured.
        initTitleView(mineFragment,(i == 0) ? null : mineFragment.findViewById(i), null,0,-1,new int[]{R.mipmap.icon_mine_setting},null);

    }
    public MineFragment_LayoutAnn(MineFragment mineFragment, int i, ViewGroup viewGroup){

        // Inflated without attaching, so the view must be added to the parent by whoever takes it
        // from getView.
        this.view=mineFragment.getLayoutInflater().inflate(R.layout.xsb_mine_fragment,viewGroup,false);
        initTitleView(mineFragment,(i == 0) ? null : this.view.findViewById(i), null,0,-1,new int[]{R.mipmap.icon_mine_setting},null);

    }
    private void initTitleView(MineFragment mineFragment, View view,String str,int i,int i2,int[] iArr,int[] iArr2){

        // Class-name suffix test: any view whose class name does not end in "TitleView" is left
        // untouched.
        if((view==null)||!(view.getClass().getName().endsWith("TitleView"))) return;
        mineFragment.setTitleView(view);
        try {
            // A non-zero i chooses the int overload of setTitle; otherwise the String overload
            // receives str, which may be null.
            if (i!=0){
                Method declaredMethod=view.getClass().getDeclaredMethod("setTitle",int.class);
                declaredMethod.invoke(view,i);
            }else {
                Method declaredMethod=view.getClass().getDeclaredMethod("setTitle",String.class);
                declaredMethod.invoke(view,str);
            }
            // The left icon is set when positive, reset to 0 when negative, and untouched when 0.
            if (i2!=0){
                if (i2>0){
                    Method declaredMethod=view.getClass().getDeclaredMethod("setLeftOneImge",int.class);
                    declaredMethod.invoke(view,i2);
                }else if(i2<0){
                    Method declaredMethod=view.getClass().getDeclaredMethod("setLeftOneImge",int.class);
                    declaredMethod.invoke(view,0);
                }

            }
            // Right icon and right text arrays are honoured only at lengths 1 and 2.
            if (iArr!=null){
                if (iArr.length==1){
                    Method declaredMethod=view.getClass().getDeclaredMethod("setRightOneImge",int.class);
                    declaredMethod.invoke(view,iArr[0]);
                }else if (iArr.length==2){
                    Method declaredMethod=view.getClass().getDeclaredMethod("setRightOneImge",int.class);
                    declaredMethod.invoke(view,iArr[0]);
                    declaredMethod=view.getClass().getDeclaredMethod("setRightTwoImge",int.class);
                    declaredMethod.invoke(view,iArr[1]);
                }
            }
            if (iArr2!=null){
                if (iArr2.length==1){
                    Method declaredMethod=view.getClass().getDeclaredMethod("setRightOneText",String.class);
                    // Zero ids become null strings without calling getString.
                    String one=iArr2[0]!=0?mineFragment.getString(iArr2[0]):null;
                    declaredMethod.invoke(view,one);
                }else if (iArr2.length==2){
                    Method declaredMethod=view.getClass().getDeclaredMethod("setRightOneText",String.class);
                    String one=iArr2[0]!=0?mineFragment.getString(iArr2[0]):null;
                    declaredMethod.invoke(view,one);
                    declaredMethod=view.getClass().getDeclaredMethod("setRightTwoText",String.class);
                    String two=iArr2[1]!=0?mineFragment.getString(iArr2[1]):null;
                    declaredMethod.invoke(view,two);

                }
            }

        }catch (Exception e){
            // Reflection setters must be declared on the view's own class; a failure is printed
            // and skips the rest.
            e.printStackTrace();
        }


    }
    public View getView(){
        return  this.view;
    }
}
