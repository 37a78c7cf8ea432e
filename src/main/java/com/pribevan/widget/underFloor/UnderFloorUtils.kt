package com.pribevan.widget.underFloor

class UnderFloorUtils
